/*
 * Ties the extended FAB inside a FabSheetGroup to how far the AppBarLayout it depends on has
 * collapsed. At 70% collapse it switches the FAB's visibility animation and its enabled state.
 */
package app.ui.fab

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup
import ui.behaviors.VisibilityAnimBehavior
import kotlin.math.abs

class FabSheetScrollBehavior : VisibilityAnimBehavior<View, View>() {

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Both casts throw ClassCastException if the behavior is attached to another child or
        // dependency type.
        val fabMenu = child as FabSheetGroup
        val appBar = dependency as AppBarLayout

        // Fraction of the app bar that has been scrolled away
        val totalScrollRange = appBar.totalScrollRange.toFloat()
        // The zero check avoids a NaN ratio when the bar cannot scroll. Example: top -150 with
        // range 200 gives 0.75, which crosses the 0.7 threshold.
        val fraction = if (totalScrollRange == 0f) 0f else abs(appBar.top) / totalScrollRange

        val fab = fabMenu.findViewById<ExtendedFloatingActionButton>(R.id.fab_sheet_group_fab)
        if (fraction >= 0.7f) {
            // Skips the change while an animation runs or once the FAB is not VISIBLE, so repeated
            // scroll callbacks don't restart it.
            if (animating || fab.visibility != View.VISIBLE) {
                return false
            }
            fab.isEnabled = false
            animateVisibility(fab, true, 300)
        } else if (fab.visibility != View.VISIBLE) {
            animateVisibility(fab, false, 300)
            fab.isEnabled = true
        }

        // Returning false tells CoordinatorLayout that this call did not change the child's size
        // or position.
        return false

    }


}
