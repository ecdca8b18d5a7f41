/*
 * Produces a fresh FtuInfoCard on every createCard call, built from the given context with four
 * string resources and the downward swipe icon; FtuCardView uses it for CONTROL_CASHFLOW_CARD.
 */
package app.ui.cards

import android.content.Context
import com.zenvonor.accounting.R

class CashflowCardFactory : CardViewFactory {
    override fun createCard(context: Context): FtuCardBase {
        return FtuInfoCard(
            context, CardContent.IconCardContent(
                R.string.ftu_card_getting_started,
                R.string.ftu_card_control_your_cashflow,
                R.string.ftu_card_view_your_reporting,
                R.string.ftu_card_scroll_down_to_view_trends,
                R.drawable.ic_swipe_icon_down
            )
        )
    }
}
