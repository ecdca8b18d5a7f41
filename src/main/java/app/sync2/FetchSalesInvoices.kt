/*
 * Fetches one page of sales invoices that match the filter given at construction.
 */
package app.sync2

import accounting.sync.AttributeLists

class FetchSalesInvoices(private val downloader: AccountingDownloader, private val queryFilter : String)
{
    /**
     * Each call asks for 50 invoices starting at offset, with estimateCisFields attributes.
     */
    suspend operator fun invoke(offset : Int) = downloader.service.getSalesInvoices(offset, 50, queryFilter, AttributeLists.joinAttributes(AttributeLists.estimateCisFields))
}
