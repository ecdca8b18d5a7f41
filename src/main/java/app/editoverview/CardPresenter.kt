/*
 * Declares the card actions an edit-overview screen asks for: load, refresh, show, hide and
 * reorder cards on a CardContent.
 */
package app.editoverview

import app.overview.cards2.OverviewCard

interface CardPresenter {
    fun loadCards(content: CardContent)
    fun showCard(card: OverviewCard, content: CardContent)
    fun refreshCards(content: CardContent)
    fun hideCard(card: OverviewCard, content: CardContent)
    fun reorderCards(content: CardContent, cards: List<OverviewCard>)
}
