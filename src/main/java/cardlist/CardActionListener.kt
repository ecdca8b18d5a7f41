package cardlist

import app.overview.cards2.OverviewCard

/**
 * Told when the user hides a shown card or shows a hidden one in the card list.
 */
interface CardActionListener {
    fun onHideCard(card: OverviewCard)

    fun onShowCard(card: OverviewCard)
}
