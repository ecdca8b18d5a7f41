package app.sync2

import com.zenvonor.accounting.contacts.entities.ApiAddressRegion

/**
 * Stores a page of address regions in the local cache.
 */
internal class AddressRegionsSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiAddressRegion>) {
        downloader.localCache.saveAddressRegions(items)
    }
}
