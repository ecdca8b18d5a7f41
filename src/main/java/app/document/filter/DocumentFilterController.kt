/*
 * Presents the document filter screen by editing the shared DocumentFilter in place as the user
 * picks options. Each change is pushed to the attached view, which is also told whether the
 * choices differ from the defaults. Selections still change the filter when no view is attached,
 * but updates reach a view only after attachView.
 */
package app.document.filter

import api.impl.isNotSpain
import api.impl.isSpain
import com.zenvonor.accounting.country.entities.Country
import invoice.status.CorrectiveInvoiceStatus
import invoice.status.InvoiceTypeFilter
import invoice.status.PaymentStatus2

class DocumentFilterController(
    private val filter: DocumentFilter,
    private val defaultFilter: DocumentFilter,
    code: Country.Code
) : DocumentFilterPresenter {

    private var view: DocumentFilterView? = null
    /**
     * Spain enables the sales selector and disables the type selector. Every other country does
     * the reverse and is also offered purchase documents.
     */
    private val showSalesDocuments: Boolean = code.isSpain()
    private val showPurchaseDocuments: Boolean = isNotSpain(code)

    override fun attachView(filterView: DocumentFilterView?) {
        view = filterView
        if (filterView != null) {
            // Re-selecting the stored group replays the whole state into the newly attached view.
            onDocumentGroupSelected(filter.documentGroup)
        }
    }

    override fun onDocumentStatusSelected(status: PaymentStatus2) {
        filter.documentFilterStatus = status
        refreshState()
        view?.setDocumentStatus(filter.documentFilterStatus)
    }

    override fun onDocumentGroupSelected(group: InvoiceTypeFilter) {
        filter.documentGroup = group

        view?.updateDocumentGroups(filter.documentGroup, showPurchaseDocuments, filter.invoiceDocumentGroup)
        view?.setType(group)

        // Replays the current status and corrective status so the view matches the filter. The
        // status check below runs after this replay, so an invalid status reaches the view before
        // it is replaced by None.
        onDocumentStatusSelected(filter.documentFilterStatus)
        view?.setTypeEnabled(!showSalesDocuments)
        view?.setSalesEnabled(showSalesDocuments)
        onCorrectiveStatusSelected(filter.correctiveFilterStatus)

        // Ensure the selected document status is valid
        if (!group.statuses.contains(filter.documentFilterStatus))
            onDocumentStatusSelected(PaymentStatus2.None)

        refreshState()
    }

    override fun onCorrectiveStatusSelected(status: CorrectiveInvoiceStatus) {
        filter.correctiveFilterStatus = status
        refreshState()
        view?.setCorrectiveStatus(filter.correctiveFilterStatus)
    }

    override fun onApply() {
        view?.showFilter(filter)
    }

    private fun refreshState() {
        val isNotChanged = filter.documentFilterStatus == PaymentStatus2.None
                && filter.documentGroup == InvoiceTypeFilter.All
                && filter.correctiveFilterStatus == CorrectiveInvoiceStatus.None
        // The first flag is true when either the default filter or the current filter has any
        // non-neutral choice. Example: with an all-neutral default and only the status changed, it
        // is true. The second flag is true only when status, group and corrective all match the
        // default; invoiceDocumentGroup is not compared.
        val isFilterSet = defaultFilter.documentFilterStatus != PaymentStatus2.None
                || defaultFilter.documentGroup != InvoiceTypeFilter.All
                || defaultFilter.correctiveFilterStatus != CorrectiveInvoiceStatus.None
                || !isNotChanged

        view?.updateFilterState(isFilterSet, filter.documentFilterStatus == defaultFilter.documentFilterStatus
                && filter.documentGroup == defaultFilter.documentGroup
                && filter.correctiveFilterStatus == defaultFilter.correctiveFilterStatus)
    }
}
