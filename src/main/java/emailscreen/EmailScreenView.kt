/*
 * Android implementation of the send-email form, built over a view binding and its host activity.
 * The presenter drives it through EmailView: it fills fields, toggles a modal wait dialog, marks
 * field errors and reports send results. Outcomes that end the screen go up to the
 * EmailScreenListener host. bindListeners routes text edits and copy-switch clicks back into the
 * EmailInputListener, and ViewReadyListener calls it only after the fields are filled.
 */
package emailscreen

import accounting.sync.ApiError
import accounting.sync.isPermissionError
import accounting.sync.isTokenError
import actiondialog.ModalWaitDialog
import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.widget.ScrollView
import app.analytics.CrashReporter
import app.analytics.AnalyticsTracker
import app.databinding.ScreenLayoutBinding
import app.documents.ui.DocumentDetailView
import app.ui.listeners.ClickListener
import app.util2.findAndScrollToError
import app.util2.setCloseNavigation
import app.util2.showDeletedErrorDialog
import app.util2.showErrorDialog
import app.util2.showErrorsRecursively
import com.jakewharton.rxbinding.view.clicks
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.documents.email.screens.SendEmailModel.Field
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import rxsupport.SubscriptionBag

/**
 * scope comes from ScopeProvider and is read by the presenter at send time.
 */
class EmailScreenView(val binding: ScreenLayoutBinding,
                      val activity: AppCompatActivity,
                      val presenter: EmailInputListener,
                      val apiService: DocumentApiService,
                      val listener: EmailScreenListener,
                      crashReporter: CrashReporter,
                      val analytics: AnalyticsTracker,
                      override var scope: CoroutineScope) : EmailView {

    /**
     * A single wait dialog, reused for every send by showProgress and hideProgress.
     */
    private val progressController = ModalWaitDialog(activity)
    private val context: Context = activity
    private val resources: Resources = activity.resources
    var ready: Boolean = true
    /**
     * Holds the copy-switch click subscription added in bindListeners.
     */
    val disposables = SubscriptionBag(1)

    init {
        with(activity) {
            // The cast gives the inner block the layout's toolbar. The toolbar becomes the
            // activity's action bar and shows a close icon whose clicks go to a ClickListener
            // built on this view. Its title and subtitle use the toolbar text styles.
            with(binding.toolbarStatusLayout as ToolbarStatusLayout) {
                setSupportActionBar(toolbar)
                toolbar.setBackgroundResource(R.color.toolbar_primary_accent)
                toolbar.setCloseNavigation()
                toolbar.setNavigationOnClickListener(ClickListener(this@EmailScreenView))
                toolbar.setTitleTextAppearance(activity, R.style.ToolbarTextWithSubtitle)
                toolbar.setSubtitleTextAppearance(activity, R.style.ToolbarTextWithSubtitle_Subtitle)
            }
        }
    }

    /**
     * Dismissal only reports cancellation to the host; closing the screen is left to the host.
     */
    override fun close() {
        listener.onCancelled()
    }

    /**
     * A successful send only notifies the host; the form itself is not changed.
     */
    override fun showSuccess() {
        listener.onSent()
    }

    override fun setFromAddress(email: String) {
        binding.fromAddress.setText(email)
    }

    override fun showProgress() {
        progressController.show()
    }

    /**
     * Works in two passes: listed fields get their error flag and message, then every unlisted
     * field is cleared, so the list alone defines the errors shown. For example, [(TO, msg)] marks
     * To and clears Subject and Message. If a field is listed twice, the later message wins.
     */
    override fun showInvalidFields(invalidFields: List<Pair<Field, String>>) {
        invalidFields.forEach { invalidField ->
            when (invalidField.first) {
                Field.TO -> {
                    binding.toField.error = true
                    binding.toField.errorMessage = invalidField.second
                }
                Field.SUBJECT -> {
                    binding.subjectField.error = true
                    binding.subjectField.errorMessage = invalidField.second
                }
                Field.MESSAGE -> {
                    binding.messageField.error = true
                    binding.messageField.errorMessage = invalidField.second
                }
                // The copy switch has no error state.
                Field.SENDMECOPY -> {}
            }
        }

        // Clearing unlisted fields is how a field the user has fixed loses its error.
        Field.values().filter { field ->
            !invalidFields.any { invalidField ->
                invalidField.first == field
            }
        }.forEach { field ->
            when (field) {
                Field.TO -> {
                    binding.toField.error = false
                    binding.toField.errorMessage = null
                }
                Field.SUBJECT -> {
                    binding.subjectField.error = false
                    binding.subjectField.errorMessage = null
                }
                Field.MESSAGE -> {
                    binding.messageField.error = false
                    binding.messageField.errorMessage = null
                }
                // The copy switch has no error state.
                Field.SENDMECOPY -> {}
            }
        }
    }

    /**
     * Token and permission errors go to the host. A not-found error on a quote or estimate shows a
     * deleted-document dialog. Anything else shows the API message, or a generic send-failed text
     * when that message is empty.
     */
    override fun showError(error: ApiError,
                           document: Document?) {
        if (error.isTokenError() || error.isPermissionError()) {
            listener.onError(error)
        } else {
            if (DocumentDetailView.isQuoteNotFoundError(error) && document != null && document.type.isQuoteOrEstimate()) {
                // A document of quote or estimate type must be a SalesQuoteEstimate, or this cast
                // throws. The cast supplies displayAs, and the estimate flag tells the dialog
                // which kind was deleted.
                document as SalesQuoteEstimate
                showDeletedErrorDialog(context,
                                       document.displayAs,
                                       document.type == DocumentType.SALES_ESTIMATE,
                                       "emailQuoteDeleteError")
            } else {
                val message = if (error.message.isNotEmpty()) error.message
                else resources.getString(R.string.message_send_email_failed)
                showErrorDialog(context, message)
            }
        }
    }

    /**
     * Reached when send finds invalid fields: errors are shown throughout the scroll view's
     * content, then the view scrolls to an error.
     */
    override fun scrollToTop() {
        with(binding.emailScrollView as ScrollView) {
            showErrorsRecursively(this)
            findAndScrollToError(this)
        }
    }

    /**
     * Each text field passes its full text to the presenter after every change, so with
     * EmailPresenter each change revalidates that field. Only afterTextChanged is used; the other
     * callbacks stay empty.
     */
    override fun bindListeners() {
        with(binding) {
            toField.addTextWatcher(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    presenter.setTo(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                }
            })

            subjectField.addTextWatcher(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    presenter.setSubject(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                }
            })

            messageField.addTextWatcher(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    presenter.setMessage(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                }

            })

            // The switch's state is read when the click arrives, by which time Android has already
            // toggled it, so the presenter gets the new value.
            disposables.add(sendMeCopySwitch.clicks()
                                  .subscribe { presenter.setSendBcc(binding.sendMeCopySwitch.isChecked)
                                  })

        }
    }


    override fun setToField(to: String) {
        binding.toField.setText(to)
    }

    override fun hideProgress() {
        progressController.hide()
    }

    override fun setMessageField(message: String) {
        binding.messageField.setText(message)
    }

    /**
     * Setting the switch in code produces no click, so this does not call back into the presenter.
     */
    override fun setSendBccField(sendBcc: Boolean) {
        binding.sendMeCopySwitch.isChecked = sendBcc
    }

    override fun setSubjectField(subject: String) {
        binding.subjectField.setText(subject)
    }

    /**
     * Not part of EmailView. The host calls it to set the title on both the activity and the
     * toolbar, plus the toolbar subtitle.
     */
    fun setTitles(title: String,
                  subtitle: String) {
        activity.title = title
        binding.toolbarStatusLayout.toolbar.title = title
        binding.toolbarStatusLayout.toolbar.subtitle = subtitle
    }

    /**
     * The host's side of the screen: cancel, success, and only token or permission errors, since
     * other errors are shown here as dialogs.
     */
    interface EmailScreenListener {
        fun onCancelled()
        fun onSent()
        fun onError(error: ApiError)
    }
}
