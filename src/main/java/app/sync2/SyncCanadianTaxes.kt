/*
 * Syncs tax rates for each pair in the list concurrently on the IO dispatcher. Each pair runs its
 * own paged syncTable download, and every page is saved to the local cache along with a sales
 * flag.
 */
package app.sync2

import accounting.sync.AccountingServiceCaller
import accounting.sync.AttributeLists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class SyncCanadianTaxes(
    private val pairs: List<Pair<String, String>>,
    private val downloader: AccountingDownloader,
) {

    /**
     * Returns the syncTable results in the same order as pairs; if any pair's sync fails, awaitAll
     * throws.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        pairs.map { (country, region) ->
            async {
                // syncTable supplies each page number as page, and regType is true only when the
                // pair's second element is "sales".
                AccountingServiceCaller.syncTable(
                    downloader = downloader,
                    dateAttribute = "tax_rates",
                    loadFromServer = {
                        downloader.service.getTaxRatesForRegion(
                            page = it,
                            country = region,
                            region = country,
                            use_sub_region = true,
                            fields = AttributeLists.taxRateFields.joinAttributes()
                        )
                    },
                    saveToDatabase = { list ->
                        downloader.localCache.saveTaxRegions(
                            taxRegions = list,
                            region = country,
                            regType = region == "sales"
                        )
                    }
                )
            }
        }.awaitAll()
    }
}
