package app.documents.ui

import com.zenvonor.accounting.documents.entities.Document

/**
 * The parts of the document view below its header that DocumentActionsPresenter fills when it is
 * attached: lines, totals, reference, notes, addresses, delivery date and the payments banner.
 */
interface DocumentFooterView : DocumentActions {

    fun showLines(document: Document, documentCurrency: String?, invoiceLineItemFeatures: InvoiceLineItemFeatures)

    fun showLineItems(
        invoice: Document,
        baseCurrency: String,
        hasTntShipping: Boolean,
        hasWithholdingTax: Boolean,
        hasTaxAnalysis: Boolean,
        isPostponedAccounting: Boolean,
        isDomesticReverseCharge: Boolean,
        freeStockEnabled: Boolean
    )

    fun showReference(showSection: Boolean, referenceNumber: String?)

    fun showNotes(showSection: Boolean, notes: String?)

    fun showAddresses(hasMainAddress: Boolean, hasSalesSendingAddress: Boolean, mainAddress: String?, sendingAddress: String?)

    fun setDeliveryDate(visible: Boolean, deliveryDate: String)

    fun setTopBannerVisible(visible: Boolean)
}
