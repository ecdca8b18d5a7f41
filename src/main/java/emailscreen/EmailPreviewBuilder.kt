/*
 * Handles the reply to an email-extensions request for the document in the shared SendEmailModel.
 * On success, the returned Dto becomes the model's ArtefactExtensions. On error, an equivalent set
 * is built locally from the document's dates and total, the model's title pattern and default
 * message, and its email settings. Both paths store the extensions, apply them to the model, set
 * hasSavedEmail and then call onComplete, so the form is filled either way.
 */
package emailscreen

import accounting.sync.ApiError
import app.analytics.DateFormatter
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.documents.email.entities.ArtefactExtensions
import com.zenvonor.accounting.documents.email.screens.SendEmailModel
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.transactions.entities.convertToDate
import display.CurrencyFormatter
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class EmailPreviewBuilder(val screen: SendEmailModel,
                          val listener: SendEmailModel.Listener) : DocumentApiService.DtoResultListener {
    override fun onSuccess(model: Dto) {
        // Any Dto other than ArtefactExtensions makes this cast throw.
        val extensions = model as ArtefactExtensions
        screen.artefactExtensions = extensions
        screen.hasSavedEmail = true
        SendEmailModel.applyArtefactExtensions(screen)
        listener.onComplete()
    }

    override fun onError(dto: Dto?,
                         error: ApiError) {
        // Both dates use the short style of the device's default locale.
        val format = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())

        // A missing document or date falls back to today; the due date below does the same.
        val date = screen.document?.date?.convertToDate()?.let { DateFormatter.toDate(it) } ?: Date()
        val dueDate = screen.document?.endDate?.convertToDate()?.let { DateFormatter.toDate(it) } ?: Date()
        val displayAs = screen.document?.displayAs.orEmpty()
        val formattedDate = format.format(date)
        val formattedDueDate = format.format(dueDate)
        // With no document or no base-currency totals, the total is 0.0.
        val total = screen.document?.baseCurrencyTnt?.totalAmount ?: 0.0
        val totalFormatted = CurrencyFormatter.formatCurrency(total, screen.document?.currencyCode,
                                                        screen.countryCode)
        // Quotes and estimates also show the issue date in the offline message
        val emailBody = if (screen.document is SalesQuoteEstimate) {
            // documentTitle is a format pattern. This branch passes five arguments, with the issue
            // date before the due date, while the other passes four, so the pattern must suit the
            // document kind.
            screen.documentTitle.format(screen.businessName,
                                        displayAs,
                                        totalFormatted,
                                        formattedDate,
                                        formattedDueDate)
        } else {
            screen.documentTitle.format(screen.businessName,
                                        displayAs,
                                        totalFormatted,
                                        formattedDueDate)
        }
        // Positional arguments must follow the ArtefactExtensions constructor order. The
        // attachment and copy flags come from the saved email settings.
        val extensions = ArtefactExtensions(emailBody,
                                            displayAs,
                                            formattedDate,
                                            formattedDueDate,
                                            totalFormatted,
                                            screen.defaultMessage,
                                            screen.emailSettings.pdfAttached,
                                            screen.emailSettings.sendBCC)
        screen.artefactExtensions = extensions
        SendEmailModel.applyArtefactExtensions(screen)
        screen.hasSavedEmail = true
        listener.onComplete()
    }
}
