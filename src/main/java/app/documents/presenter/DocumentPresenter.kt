package app.documents.presenter

import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.transactions.payment.entities.Payment

/**
 * Every callback takes the view because the presenter holds no view reference of its own.
 */
interface DocumentPresenter {
    fun setPreviewEnabled(view: CardContent, preview: Boolean)
    fun onPaymentClicked(view: CardContent, payment: Payment)
    fun onContactClicked(view: CardContent)
    fun onDocumentClicked(view: CardContent, document: Document)
    fun onBackClicked(view: CardContent)
}
