package app.listitem

import app.document.DocumentStatusStyle

/**
 * Omits the middle-line text, light title and hidden flag, which keep their base defaults.
 */
class ListItemStatusField(
    override var title: String = "",
    override val amountField: ListItemAmountField? = null,
    override val statusStyle: DocumentStatusStyle = DocumentStatusStyle(),
    override var lastLineLightText: String = "",
    override val lastLineDate: String = "",
    override val isClickable: Boolean = false,
    override val isHighlighted: Boolean = false
) : ListItemField(title = title, amountField = amountField, statusStyle = statusStyle, lastLineLightText = lastLineLightText, lastLineDate = lastLineDate, isClickable = isClickable, isHighlighted = isHighlighted)
