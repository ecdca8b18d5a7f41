/*
 * Defines the callbacks the filter presenter uses to mirror the filter's state on screen, switch
 * which selectors are usable, and hand back the applied filter through showFilter.
 */
package app.document.filter

import invoice.status.CorrectiveInvoiceStatus
import invoice.status.InvoiceTypeFilter
import invoice.status.PaymentStatus2

interface DocumentFilterView {

    fun setDocumentStatus(status: PaymentStatus2)

    fun setType(group: InvoiceTypeFilter)

    fun setCorrectiveStatus(status: CorrectiveInvoiceStatus)

    fun updateDocumentGroups(defaultGroup: InvoiceTypeFilter, isPurchaseEnabled: Boolean, defaultInvoiceGroup: InvoiceTypeFilter)

    fun showFilter(filter: DocumentFilter)

    fun updateFilterState(isDefault: Boolean, isFilterReset: Boolean)

    fun setTypeEnabled(enabled: Boolean)

    fun setSalesEnabled(enabled: Boolean)
}
