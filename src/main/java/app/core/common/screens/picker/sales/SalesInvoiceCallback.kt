package app.core.common.screens.picker.sales

/**
 * The sales invoice picker, as its presenter answers a tapped row.
 */
interface SalesInvoiceCallback {
    /** Returns the invoice as the picked one. */
    fun selectInvoice(invoiceId: String)

    /** Closes the picker with nothing picked. */
    fun closePicker()
}
