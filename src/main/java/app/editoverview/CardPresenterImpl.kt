/*
 * Carries out card actions by changing the cards and then passing them to the layout. Each method
 * casts the given CardContent to EditOverviewLayout, so any other CardContent throws
 * ClassCastException.
 */
package app.editoverview

import app.overview.cards2.OverviewCard
import app.overview.cards2.OverviewCardManager

class CardPresenterImpl(private val cards: OverviewCardManager) : CardPresenter {

    override fun loadCards(content: CardContent) {
        // Loading has to come before getCards, so the layout gets the list as loaded here.
        cards.loadCards(true)
        cards.getCards().let { (content as EditOverviewLayout).updateCards(it) }
    }

    override fun showCard(card: OverviewCard, content: CardContent) {
        card.setVisible(true)
        (content as EditOverviewLayout).addVisibleCard(card)
    }

    override fun refreshCards(content: CardContent) {
        (content as EditOverviewLayout).updateCards(cards.getCards())
    }

    override fun hideCard(card: OverviewCard, content: CardContent) {
        card.setVisible(false)
        (content as EditOverviewLayout).addHiddenCard(card)
    }

    override fun reorderCards(content: CardContent, cards: List<OverviewCard>) {
        (content as EditOverviewLayout).run {
            // The dialog is shown here and hidden again by reportResult once saving ends.
            dragHandler.show()
            // Each card's list index becomes its saved order, so saving [A, B, C] stores orders 0,
            // 1, 2; the dialog stays up until reportResult runs after the loop.
            cards.forEachIndexed { index, card ->
                card.setOrder(index)
                card.saveCard()
            }
            reportResult(cards)
        }
    }

}
