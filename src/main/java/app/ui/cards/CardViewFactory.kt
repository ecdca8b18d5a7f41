package app.ui.cards

import android.content.Context

/**
 * Builds a card view for the card content on this factory
 * using a reference [Context] object
 *
 */
fun interface CardViewFactory {
    /**
     * Called with the context that will own the returned card view.
     */
    fun createCard(context: Context): FtuCardBase
}
