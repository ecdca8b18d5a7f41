/*
 * Callbacks for per-card actions, keyed by card id, and for dismissal.
 */
package app.ui.cards

interface FtuActionListener {
    fun onCardAction(cardId: String, action: String?)
    fun onDismissed()
}
