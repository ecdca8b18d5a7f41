package app.sync2

import com.zenvonor.accounting.contacts.entities.ApiContactUpdate

/**
 * Stores a page of contact updates in the local cache.
 */
internal class ContactUpdatesSaveLambda(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiContactUpdate>) {
        downloader.localCache.saveContactUpdates(items)
    }
}
