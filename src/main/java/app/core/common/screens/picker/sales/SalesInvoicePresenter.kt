package app.core.common.screens.picker.sales

/**
 * Decides what a tapped row of the sales invoice picker does.
 */
interface SalesInvoicePresenter {
    fun onInvoiceClicked(key: String, callback: SalesInvoiceCallback)
}
