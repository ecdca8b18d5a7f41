package app.core.common.screens.picker.purchase

/**
 * Decides what a tapped row of the purchase invoice picker does.
 */
interface PurchaseInvoicePresenter {
    fun onInvoiceClicked(key: String, callback: PurchaseInvoiceCallback)
}
