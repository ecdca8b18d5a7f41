/*
 * Defines the calls the filter view makes: attach a view, report each selection, and apply the
 * finished filter.
 */
package app.document.filter

import invoice.status.CorrectiveInvoiceStatus
import invoice.status.InvoiceTypeFilter
import invoice.status.PaymentStatus2

interface DocumentFilterPresenter {

    fun attachView(filterView: DocumentFilterView?)

    fun onDocumentStatusSelected(status: PaymentStatus2)

    fun onDocumentGroupSelected(group: InvoiceTypeFilter)

    fun onCorrectiveStatusSelected(status: CorrectiveInvoiceStatus)

    fun onApply()
}
