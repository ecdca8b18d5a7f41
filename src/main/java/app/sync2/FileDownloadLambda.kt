/*
 * Downloads a UserFile as a ResponseBody: each invocation creates a new FileDownloader for the
 * file and downloader, and runs it inside retryIO.
 */
package app.sync2

import accounting.sync.retryIO
import com.zenvonor.accounting.attachments.entities.UserFile
import okhttp3.ResponseBody

internal class FileDownloadLambda(
    private val file: UserFile,
    private val downloader: AccountingDownloader,
) : suspend () -> ResponseBody {
    override suspend fun invoke(): ResponseBody = retryIO {
        FileDownloader(file, downloader)()
    }
}
