package app.core.common.screens.picker

/**
 * Receives the id of the invoice row the user taps (the row's tag).
 */
interface InvoicePickListener {
    fun onInvoiceClicked(key: String)
}
