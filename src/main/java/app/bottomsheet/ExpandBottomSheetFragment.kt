package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class ExpandBottomSheetFragment : BottomSheetDialogFragment() {

	override fun u0() {
		super.u0()
		val bottomDialogWrapper = b0
		// With no wrapper view there is no sheet behavior to look up, so expansion is skipped.
		if (bottomDialogWrapper != null) {
			val bottomSheetWrapper = bottomDialogWrapper.parent as View
			// Show the sheet fully expanded once it is started.
			bottomSheetWrapper.let {
				val sheetBehavior = BottomSheetBehavior.from(it)
				// Sets the state only when it is not already expanded, so a restart of an expanded
				// sheet leaves it unchanged.
				if (sheetBehavior.F != BottomSheetBehavior.STATE_EXPANDED) {
					sheetBehavior.D(BottomSheetBehavior.STATE_EXPANDED)
				}
			}
		}
	}
}
