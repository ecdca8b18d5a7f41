/*
 * Produces a fresh FtuButtonCard on every call with four string resources and no icon; FtuCardView
 * opens the profile when this card's button is pressed.
 */
package app.ui.cards

import android.content.Context
import com.zenvonor.accounting.R

class CompareFeaturesCardFactory : CardViewFactory {
    override fun createCard(context: Context): FtuCardBase {
        return FtuButtonCard(
            context, CardContent.ButtonCardContent(
                R.string.ftu_card_getting_started,
                R.string.ftu_card_do_even_more_on_desktop,
                R.string.ftu_card_connect_your_bank_share_access,
                R.string.ftu_card_compare_mobile_and_desktop
            )
        )
    }
}
