package app.sync2

import com.zenvonor.accounting.attachments.entities.UserFile
import okhttp3.ResponseBody

/**
 * Downloads the file behind a UserFile: a document PDF by its url, with the "sent" flag as 0 or 1,
 * or an attachment by its id.
 */
internal class FileDownloader(
    private val userFile: UserFile,
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(): ResponseBody {
        val service = downloader.service
        val sent = if (userFile.sentPdf) 1 else 0
        return when (userFile.type) {
            UserFile.Type.INVOICE_PDF -> service.getSalesInvoicePDF(userFile.url, sent)
            UserFile.Type.CORRECTIVE_PDF -> service.getCorrectiveSalesInvoicePDF(userFile.url, sent)
            UserFile.Type.QUOTE_PDF -> service.getSalesQuotePDF(userFile.url, sent)
            UserFile.Type.ESTIMATE_PDF -> service.getSalesEstimatePDF(userFile.url, sent)
            UserFile.Type.CREDIT_NOTE_PDF -> service.getSalesCreditNotePDF(userFile.url, sent)
            UserFile.Type.ATTACHMENT -> service.getAttachment(userFile.id)
        }
    }
}
