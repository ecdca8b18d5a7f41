/*
 * Declares the user actions the document screen reports. Each call takes the view it came from, so
 * an implementation can act on that view.
 */
package app.documents.presenter

import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.transactions.payment.entities.Payment

interface DocumentPresenter {
    fun setPreviewEnabled(view: DocumentView, preview: Boolean)
    fun onPaymentClicked(view: DocumentView, payment: Payment)
    fun onContactClicked(view: DocumentView)
    fun onDocumentClicked(view: DocumentView, document: Document)
    fun onBackClicked(view: DocumentView)
}
