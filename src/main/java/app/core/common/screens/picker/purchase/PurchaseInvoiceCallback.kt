package app.core.common.screens.picker.purchase

/**
 * The purchase invoice picker, as its presenter answers a tapped row.
 */
interface PurchaseInvoiceCallback {
    /** Returns the invoice as the picked one. */
    fun selectInvoice(invoiceId: String)

    /** Closes the picker with nothing picked. */
    fun closePicker()
}
