package app.data

import app.breakdown.DocumentData
import app.lineitem.LineItemData

/**
 * What the line item screen is opened with: the document the line belongs to and the line itself.
 * A line index of -1 means a new line.
 */
class TaxProfileListPresenter(val documentData: DocumentData, val lineItemData: LineItemData) {
    val data: DocumentData get() = documentData
    val lineItemIndex: Int get() = lineItemData.lineItemIndex
}
