package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 200 attachments changed since the given time.
 */
internal class AttachmentsFetchLambda(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getAttachments(page, 200, AttributeLists.joinAttributes(AttributeLists.attachmentFields), since)
}
