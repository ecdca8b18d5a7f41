/*
 * Produces a fresh FtuInfoCard on every call, built from the given context with four string
 * resources and the left swipe icon; FtuCardView uses it for WELCOME_CARD.
 */
package app.ui.cards

import android.content.Context
import com.zenvonor.accounting.R

class WelcomeCardFactory : CardViewFactory {
    override fun createCard(context: Context): FtuCardBase {
        return FtuInfoCard(
            context, CardContent.IconCardContent(
                R.string.ftu_card_getting_started,
                R.string.ftu_card_welcome_to_accounting,
                R.string.ftu_card_lets_show_how_to_get_started_with_accounting,
                R.string.ftu_card_swipe_each_card_to_mark_it_as_done,
                R.drawable.ic_swipe_icon_left
            )
        )
    }
}
