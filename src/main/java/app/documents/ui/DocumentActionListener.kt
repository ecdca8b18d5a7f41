/*
 * Handles a click on one of the document detail screen's controls, choosing the action by the
 * actionId fixed at construction rather than by the clicked view. Every branch reads state from
 * owner.presenter and calls back into that presenter's view, which implements DocumentActions.
 * When the presenter or its view is null, the click does nothing. Id 0 goes back. Id 1 moves
 * between an invoice and its corrections. Any other id moves between an invoice and the quote or
 * estimate it is linked to.
 */
package app.documents.ui

import android.view.View

import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.isCorrective
import com.zenvonor.accounting.documents.invoices.entities.Correctable
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveInvoice
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate

class DocumentActionListener(private val owner: DocumentDetailView, private val actionId: Int) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        when (actionId) {
            ACTION_NAVIGATE_BACK -> owner.presenter?.view?.navigateBack()

            ACTION_OPEN_RELATED_CORRECTIVE_INVOICE -> {
                owner.presenter?.run {
                    // Quotes and estimates are left out of this action; return@run leaves only the
                    // run block, so onClick simply ends.
                    if (state.documentType.isQuoteOrEstimate()) return@run
                    val document = state.document
                    when {
                        // The cast below relies on isCorrective being true only for
                        // CorrectiveInvoice instances; the original invoice opens only when that
                        // reference is non-null.
                        document.isCorrective() -> {
                            val correctiveInvoice = document as CorrectiveInvoice
                            correctiveInvoice.originalInvoice?.also { originalInvoice ->
                                view?.openOriginalInvoice(originalInvoice)
                            }
                        }
                        // Reached only for non-corrective documents. With two or more corrections
                        // the related list opens; otherwise index 0 is read, so correctives must
                        // hold at least one item whenever isCorrected is true.
                        document is Correctable && document.isCorrected -> {
                            // we have an invoice with corrections, open (all corrective documents list or correction detail)
                            // depending on the number of corrections
                            when {
                                state.correctives.size > 1 -> {
                                    view?.openRelatedDocument(
                                        id = state.document.id,
                                        isSales = document.type.isSales())
                                }
                                else -> {
                                    view?.openCorrectiveInvoice(state.correctives[0])
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }
            else -> {
                // opens the invoice or the estimate linked to the shown document
                owner.presenter?.apply {
                    when {
                        // A sales corrective invoice is ignored here, before the quote lookup in
                        // the final branch could run for it.
                        state.documentType == DocumentType.SALES_CORRECTIVE_INVOICE -> Unit
                        // For a quote or estimate, the document is cast to SalesQuoteEstimate, and
                        // its invoice opens only if one is linked.
                        state.documentType.isQuoteOrEstimate() -> {
                            (state.document as SalesQuoteEstimate).invoice?.also {
                                view?.openInvoice(it)
                            }
                        }
                        else -> {
                            // Remaining document types open the quote that getOriginalQuote
                            // returns, and nothing when it returns null.
                            state.getOriginalQuote()?.also {
                                view?.openSalesQuoteEstimate(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The ids are private, so callers pass the raw values 0 and 1 to the constructor; any other
     * value selects the linked-document action.
     */
    companion object {
        private const val ACTION_NAVIGATE_BACK = 0
        private const val ACTION_OPEN_RELATED_CORRECTIVE_INVOICE = 1
    }
}
