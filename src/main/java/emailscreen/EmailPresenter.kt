/*
 * Keeps the shared SendEmailModel in step with the form. Each edit is written to the model, that
 * field is revalidated, and the model's field-error list is pushed to the view. Sending validates
 * every field and scrolls to the errors if any fail. Otherwise it shows progress, sends the email
 * built from the model through the model's accounting API, and reports the outcome to the view.
 */
package emailscreen

import accounting.sync.ApiError
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.documents.email.entities.Email
import com.zenvonor.accounting.documents.email.screens.SendEmailModel
import com.zenvonor.accounting.documents.email.screens.SendEmailModel.Field
import com.zenvonor.accounting.documents.entities.Document

class EmailPresenter(val screen: SendEmailModel) : EmailInputListener {

    /**
     * Null until attached. In the meantime, edits still update the model, but send() neither sends
     * nor reports anything.
     */
    var view: EmailView? = null

    override fun setTo(to: String) {
        screen.to = to

        updateFieldError(Field.TO)
    }
    override fun dismiss() {
        view?.close()
    }

    override fun setSubject(subject: String) {
        screen.subject = subject

        updateFieldError(Field.SUBJECT)
    }

    override fun setMessage(message: String) {
        screen.message = message

        updateFieldError(Field.MESSAGE)
    }

    override fun setSendBcc(sendBcc: Boolean) {
        screen.sendBcc = sendBcc
    }

    override fun send() {

        // Covers every Field, the copy switch included. Only the pass/fail result is used, so the
        // error list is not refreshed here.
        val hasInvalidFields = !Field.values().all { field ->
            val (result, _) = screen.validateField(field)
            result
        }

        if (hasInvalidFields) {
            view?.scrollToTop()
        } else {
            val listener = object : DocumentApiService.EmailSendListener {
                override fun onEmailSent(email: Email,
                                         document: Document) {
                    view?.hideProgress()
                    view?.showSuccess()
                }

                override fun onEmailError(email: Email,
                                          error: ApiError,
                                          document: Document?) {
                    view?.hideProgress()
                    view?.showError(error, document)
                }
            }

            view?.let {
                with(it) {
                    showProgress()
                    val viewScope = scope
                    with(screen) {
                        val email = toEmail()
                        val currentDocument = document
                        // With no document, nothing is sent and the listener's error path runs at
                        // once with ApiError.UNKNOWN.
                        if (currentDocument == null) {
                            listener.onEmailError(email, ApiError.UNKNOWN, currentDocument)
                        } else {
                            accountingApi.sendEmail(viewScope, email, currentDocument, documentType, listener)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces this field's entry rather than appending one. For example, if TO was invalid and is
     * then fixed, the old entry is removed and none is added, so the view clears it.
     */
    private fun updateFieldError(field: Field) {
        val (isValid, msg) = screen.validateField(field)
        val existing = screen.fieldErrors.firstOrNull { it.first == field }
        if (existing != null) {
            screen.fieldErrors.remove(existing)
        }

        if (!isValid) {
            screen.fieldErrors.add(field to msg)
        }

        view?.showInvalidFields(screen.fieldErrors)
    }
}
