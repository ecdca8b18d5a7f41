package app.core.common.screens.picker.purchase

/**
 * A tapped invoice that can still be corrected is picked; one that no longer can (voided or
 * removed since the list was shown) closes the picker.
 */
class PurchaseInvoiceController(private val request: PurchaseInvoiceRequest) : PurchaseInvoicePresenter {

    override fun onInvoiceClicked(key: String, callback: PurchaseInvoiceCallback) {
        if (request.getInvoices("").any { it.id == key }) callback.selectInvoice(key) else callback.closePicker()
    }
}
