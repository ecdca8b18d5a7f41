package app.sync2

import com.zenvonor.accounting.attachments.entities.ApiAttachment

/**
 * Stores a page of attachments in the local cache.
 */
internal class AttachmentsSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiAttachment>) {
        downloader.localCache.saveAttachments(items)
    }
}
