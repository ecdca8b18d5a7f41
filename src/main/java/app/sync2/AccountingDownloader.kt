package app.sync2

import accounting.sync.AttributeLists
import com.zenvonor.accounting.documents.creditnote.entities.ApiPurchaseCreditNote
import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice
import com.zenvonor.accounting.productservice.entities.ApiStockItem

class AccountingDownloader {

    /**
     * Fetches a single page of 200 journal codes from the given offset, passing "all" as the
     * filter, so no updated-or-created window narrows the result.
     */
    private inner class JournalCodesFetcher {
        suspend operator fun invoke(offset: Int) = service.getJournalCodes(offset, 200, "all")
    }

    private inner class JournalCodesSaver {
        suspend operator fun invoke(journalCodes: List<Any?>) { localCache.saveJournalCodes(journalCodes) }
    }

    private inner class StockItemsFetcher(private val updatedOrCreatedFilter: String) {
        // Page size and attributes fall back to the service's defaults
        suspend operator fun invoke(offset: Int) = service.getStockItems(offset, updatedOrCreatedFilter = updatedOrCreatedFilter)
    }

    private inner class StockItemsSaver {
        suspend operator fun invoke(stockItems: List<Any?>) { localCache.saveStockItems(stockItems) }
    }

    /**
     * Uses a page size of 50 and asks only for the corrective editable fields, limited to records
     * matching the updated-or-created filter.
     */
    private inner class CorrectiveSalesInvoicesFetcher(private val updatedOrCreatedFilter: String) {
        suspend operator fun invoke(offset: Int) = service.getCorrectiveSalesInvoices(
            offset, 50,
            AttributeLists.joinAttributes(AttributeLists.correctiveEditableFields),
            updatedOrCreatedFilter
        )
    }

    private inner class CorrectiveSalesInvoicesSaver {
        suspend operator fun invoke(invoices: List<Any?>) { localCache.saveCorrectiveSalesInvoices(invoices) }
    }

    /**
     * Passes no page size, leaving it to the service.
     */
    private inner class BankDepositsFetcher(private val updatedOrCreatedFilter: String) {
        suspend operator fun invoke(offset: Int) = service.getBankDeposits(
            offset, AttributeLists.joinAttributes(AttributeLists.transferFields),
            updatedOrCreatedFilter
        )
    }

    private inner class BankDepositsSaver {
        suspend operator fun invoke(bankDeposits: List<Any?>) { localCache.saveBankDeposits(bankDeposits) }
    }

    /**
     * Requests pages of 50 sales invoices in "draft" status only, with the estimate fields as
     * attributes and no updated-or-created filter.
     */
    private inner class SalesInvoicesPageFetcher {
        suspend operator fun invoke(offset: Int) = service.getSalesInvoicesWithStatus(
            offset, 50, "draft",
            AttributeLists.joinAttributes(AttributeLists.estimateCisFields)
        )
    }

    /**
     * Appends the ids of each page of drafts to a list the caller owns, so the list grows across
     * pages and is never cleared here; a repeated page adds its ids again.
     */
    private inner class SalesInvoiceIdCollector(private val ids: MutableList<String>) {
        suspend operator fun invoke(drafts: List<ApiSalesInvoice>) {
            ids.addAll(drafts.map { it.id })
        }
    }

    private inner class StockItemSaver {
        suspend operator fun invoke(stockItem: ApiStockItem) { localCache.saveStockItem(stockItem) }
    }

    private inner class PurchaseCreditNoteSaver {
        suspend operator fun invoke(pcn: ApiPurchaseCreditNote) { localCache.savePurchaseCreditNote(pcn) }
    }

    private inner class TaxFrequencySaver {
        suspend operator fun invoke(frequencies: List<Any?>) { localCache.saveTaxFrequencies(frequencies) }
    }

}
