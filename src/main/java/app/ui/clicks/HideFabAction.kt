/*
 * A callable that hides the button of its FabSheetGroup when invoked.
 */
package app.ui.clicks

import app.util2.setVisible
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup

class HideFabAction(val group: FabSheetGroup) : () -> Unit {
    override fun invoke() {
        group.fab.setVisible(false)
    }

}
