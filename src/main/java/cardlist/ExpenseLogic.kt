package cardlist

import androidx.recyclerview.widget.RecyclerView
import app.overview.cards2.OverviewCardData

/**
 * The screen that hosts the card list: it starts a drag from a row's handle and reports the
 * cards in their current order.
 */
interface ExpenseLogic {
    fun getCardData(): List<OverviewCardData>

    fun startDrag(viewHolder: RecyclerView.ViewHolder)
}
