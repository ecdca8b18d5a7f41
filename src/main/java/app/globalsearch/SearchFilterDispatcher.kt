/*
 * Walks the requested list types in order and calls the block only for the ones the data source's
 * feature checks allow.
 */
package app.globalsearch

import app.documents2.ListType

class SearchFilterDispatcher {
    /**
     * Types with no case are always passed on. For example, with filters [CONTACTS,
     * SALES_CREDIT_NOTE_QUICK_ENTRIES] and quick entries not allowed, the block runs once, for
     * CONTACTS. A type listed twice is passed twice.
     */
    fun applyFilters(filters: List<ListType>, dataSource: SearchDataSource, block: (ListType) -> Unit) {
        for (queryType in filters) {
            var addQuery = false
            when (queryType) {
                ListType.CORRECTIVE_SALES_INVOICES -> {
                    addQuery = dataSource.isCountrySupported()
                }
                ListType.SALES_CREDIT_NOTES -> {
                    addQuery = dataSource.isCreditNotesAvailable()
                }
                ListType.PURCHASE_INVOICES -> {
                    addQuery = dataSource.isPurchaseInvoicesAvailable()
                }
                ListType.PURCHASE_CREDIT_NOTES -> {
                    addQuery = dataSource.isCreditNotesAvailable()
                }
                ListType.CORRECTIVE_PURCHASE_INVOICES -> {
                    addQuery = dataSource.isCorrectivePurchaseInvoicesAvailable()
                }
                ListType.SALES_INVOICE_QUICK_ENTRIES -> {
                    addQuery = dataSource.isQuickEntriesAvailable()
                }
                ListType.SALES_CREDIT_NOTE_QUICK_ENTRIES -> {
                    // The && short-circuits, so isQuickEntriesAvailable is asked only when credit
                    // notes are allowed.
                    addQuery = dataSource.isCreditNotesAvailable() && dataSource.isQuickEntriesAvailable()
                }
                ListType.PURCHASE_INVOICE_QUICK_ENTRIES -> {
                    addQuery = dataSource.isPurchaseInvoicesAvailable() && dataSource.isQuickEntriesAvailable()
                }
                ListType.PURCHASE_CREDIT_NOTE_QUICK_ENTRIES -> {
                    addQuery = dataSource.isCreditNotesAvailable() && dataSource.isQuickEntriesAvailable()
                }
                else -> addQuery = true
            }
            if (addQuery) {
                block(queryType)
            }
        }
    }
}
