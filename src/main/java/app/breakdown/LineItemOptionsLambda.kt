/*
 * Opens the options dialog for one line item, anchored on screen to that item's options button.
 */
package app.breakdown

import android.graphics.Point
import app.options.ItemOptionsDialog
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
import com.zenvonor.accounting.documents.screens.create.LoadedLineItemDataView

class LineItemOptionsLambda(private val activity: CreateDocumentActivity) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        // The child at pos in the summary layout must be a LoadedLineItemDataView; any other view,
        // or an index with no child, makes the cast throw.
        val itemView: LoadedLineItemDataView =
            activity.binding.summaryLayout.getChildAt(pos) as LoadedLineItemDataView

        val positions = IntArray(2)
        itemView.optionsButton.getLocationOnScreen(positions)

        val width = positions[0]
        val height = positions[1]
        // The anchor is the button's left edge, half its height above its top; for example, a top
        // at y=400 with height 48 gives y=376.
        val point = Point(width, height - itemView.optionsButton.height / 2)
        ItemOptionsDialog.newInstance(
            pos,
            point
        ).show(activity.supportFragmentManager, "Line Item Option")
    }
}
