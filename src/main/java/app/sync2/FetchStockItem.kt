/*
 * Fetches a single stock item by id through the downloader's service.
 */
package app.sync2

class FetchStockItem(private val downloader: AccountingDownloader, private val id: String)
{
    suspend operator fun invoke() = downloader.service.getStockItem(id)
}
