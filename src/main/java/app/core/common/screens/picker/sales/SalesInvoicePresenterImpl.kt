package app.core.common.screens.picker.sales

/**
 * A tapped invoice that can still be corrected is picked; one that no longer can (voided or
 * removed since the list was shown) closes the picker.
 */
class SalesInvoicePresenterImpl(private val interactor: SalesInvoiceInteractor) : SalesInvoicePresenter {

    override fun onInvoiceClicked(key: String, callback: SalesInvoiceCallback) {
        if (interactor.getInvoices("").any { it.id == key }) callback.selectInvoice(key) else callback.closePicker()
    }
}
