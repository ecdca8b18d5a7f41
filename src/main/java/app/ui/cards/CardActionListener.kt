package app.ui.cards

/**
 * Told of an action on a first-time-use card: "ftu_mark_as_done" when its check box is ticked,
 * "ftu_card_button_pressed" when its button is pressed. The card stack (FtuCardStack) listens to
 * each of its cards.
 */
interface CardActionListener {
    fun onCardAction(action: String)
}
