package app.sync2

import com.zenvonor.accounting.country.entities.ApiCountry

/**
 * Stores a page of countries in the local cache.
 */
internal class CountriesSaver(private val downloader: AccountingDownloader) {
    suspend operator fun invoke(items: List<ApiCountry>) {
        downloader.localCache.saveCountries(items)
    }
}
