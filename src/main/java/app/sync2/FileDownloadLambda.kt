package app.sync2

import accounting.sync.retryIO
import com.zenvonor.accounting.attachments.entities.UserFile

/**
 * Wraps a single file download in retryIO, so each call of the lambda retries a failed attempt.
 */
internal class FileDownloadLambda(
    private val file: UserFile,
    private val downloader: AccountingDownloader,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = retryIO {
        FileDownloader(file, downloader)()
    }
}
