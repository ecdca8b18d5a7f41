/*
 * Fetches tax return frequencies in pages of 200 with filter "all".
 */
package app.sync2

class FetchTaxReturnFrequencies(private val downloader: AccountingDownloader)
{
    suspend operator fun invoke(offset: Int) = downloader.service.getTaxReturnFrequency( offset, 200, "all")
}
