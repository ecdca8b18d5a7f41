package app.sync2

import com.zenvonor.accounting.contacts.entities.ApiContactType

/**
 * Stores a page of contact types in the local cache.
 */
internal class ContactTypesSaver(private val downloader: AccountingDownloader) {
    suspend operator fun invoke(items: List<ApiContactType>) {
        downloader.localCache.saveContactTypes(items)
    }
}
