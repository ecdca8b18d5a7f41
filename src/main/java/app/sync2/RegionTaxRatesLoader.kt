package app.sync2

import accounting.sync.AttributeLists
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads the tax rates of each (region id, usage) pair side by side and stores them under the
 * region, as its sales or its purchase rates.
 */
internal class RegionTaxRatesLoader(
    private val regionTypePairs: List<Pair<String, String>>,
    private val downloader: AccountingDownloader,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        regionTypePairs.map { (regionId, usage) ->
            scope.async {
                downloader.syncPagesInParallel(
                    name = "tax_rates",
                    load = { page -> downloader.service.getTaxRatesForRegion(page, usage, regionId, true,
                        AttributeLists.joinAttributes(AttributeLists.taxRateFields)) },
                    save = { rates -> downloader.localCache.saveTaxRegions(rates, regionId, usage == "sales") }
                )
            }
        }.awaitAll()
    }
}
