/*
 * Makes every subclass sheet open fully expanded by setting the expanded state on the behavior of
 * its view's parent each time it starts.
 */
package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class ExpandBottomSheetFragment : BottomSheetDialogFragment() {

	override fun onStart() {
		super.onStart()
		val bottomDialogWrapper = view
		if (bottomDialogWrapper != null) {
			val bottomSheetWrapper = bottomDialogWrapper.parent as View
			// Show the sheet fully expanded once it is started.
			bottomSheetWrapper.let {
				// from() throws unless this parent has a BottomSheetBehavior set in its
				// CoordinatorLayout layout params.
				val sheetBehavior = BottomSheetBehavior.from(it)
				if (sheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
					sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
				}
			}
		}
	}
}
