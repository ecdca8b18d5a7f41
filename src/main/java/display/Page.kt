/*
 * Pairs a title string resource with a view ID, one per page.
 */
package display

import androidx.annotation.IdRes
import androidx.annotation.StringRes

data class Page(@StringRes val titleResId: Int, @IdRes val viewId: Int)
