/*
 * Contract the presenter and ViewReadyListener use to drive the email form: filling fields,
 * toggling progress, showing field and send errors, and closing. As a ScopeProvider, it also
 * supplies the coroutine scope used for sending.
 */
package emailscreen

import accounting.sync.ApiError
import com.zenvonor.accounting.documents.email.screens.SendEmailModel.Field
import com.zenvonor.accounting.documents.entities.Document
import display.ScopeProvider

interface EmailView : ScopeProvider {
    fun close()
    fun showSuccess()
    fun setFromAddress(email: String)
    fun showProgress()
    fun showInvalidFields(invalidFields: List<Pair<Field, String>>)
    fun showError(error: ApiError,
                  document: Document?)

    fun scrollToTop()
    fun bindListeners()
    fun setToField(to: String)
    fun hideProgress()
    fun setMessageField(message: String)
    fun setSendBccField(sendBcc: Boolean)
    fun setSubjectField(subject: String)
}
