/*
 * One stack entry: the card id, its stored done flag and its view factory.
 */
package app.ui.cards

data class FtuCardData(
    val id: String,
    val markedAsDone: Boolean,
    val viewBuilder: CardViewFactory
)
