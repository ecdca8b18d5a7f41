/*
 * Presets a list row for status entries by overriding seven base properties and passing them up.
 * It leaves titleLight, both middle-line texts and isHidden at their defaults, and the base
 * writeToParcel parcels these overrides unchanged.
 */
package app.listitem

import app.document.DocumentStatusStyle

class ListItemStatusField(
    override var title: String = "",
    override var amountField: ListItemAmountField? = null,
    override var statusStyle: DocumentStatusStyle = DocumentStatusStyle(),
    override var lastLineLightText: String = "",
    override var lastLineDate: String = "",
    override var isClickable: Boolean = false,
    override var isHighlighted: Boolean = false
) : ListItemField(title = title, amountField = amountField, statusStyle = statusStyle, lastLineLightText = lastLineLightText, lastLineDate = lastLineDate, isClickable = isClickable, isHighlighted = isHighlighted)
