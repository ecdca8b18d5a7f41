package app.sync2

/**
 * Stores a list of attachments in the downloader's local cache.
 */
internal class AttachmentsSaver(
    private val downloader: AccountingDownloader,
) {
    fun save(attachments: List<ApiAttachment>) = downloader.localCache.saveAttachments(
        attachments = attachments,
    )
}
