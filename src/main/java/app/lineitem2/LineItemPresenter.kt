package app.lineitem2

/**
 * Holds one document line's values for the screen that shows them, and the view they are written
 * to while the screen is in front.
 */
class LineItemPresenter(val model: DocumentLineItem) {
    var view: LineItemView? = null
}
