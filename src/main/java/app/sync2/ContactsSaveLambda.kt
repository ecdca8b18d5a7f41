package app.sync2

import com.zenvonor.accounting.contacts.entities.ApiContact

/**
 * Stores a page of contacts in the local cache.
 */
internal class ContactsSaveLambda(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiContact>) {
        downloader.localCache.saveContacts(items)
    }
}
