package app.sync2

class SaveSalesInvoices(private val downloader: AccountingDownloader)
{
    /**
     * Hands the page of sales invoices straight to the local cache.
     */
    suspend operator fun invoke( salesInvoices : List<ApiSalesInvoice> ) {
        downloader.localCache.saveSalesInvoices(salesInvoices)
    }
}
