/*
 * Contract for an overview section: setup wires it to its activity, lifecycle owner, view model,
 * callbacks and any saved state, and restoreState takes a saved bundle, possibly null.
 */
package app.overview.cards2

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.zenvonor.accounting.overview.OverviewViewModel
import app.documents.summary.OverviewFragment

interface OverviewHost {

    fun setup(
        fragmentActivity: FragmentActivity, parent: LifecycleOwner, overviewModel: OverviewViewModel,
        overviewCallbacks: OverviewFragment.OverviewCallbacks,
        savedInstanceState: Bundle?
    )

    fun restoreState(state: Bundle?)
}
