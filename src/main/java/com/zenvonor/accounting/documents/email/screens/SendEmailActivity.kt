/*
 * Hosts the screen that e-mails one document. onCreate builds SendEmailModel from the intent's
 * document id and type and from any state saved through CachedModel, then wraps it in
 * EmailPresenter and EmailScreenView. It then either marks the view ready at once or first fetches
 * artefact extensions. The Send menu item is enabled only while view.ready is true; losing or
 * regaining the connection flips that flag and calls invalidateOptionsMenu so that
 * onPrepareOptionsMenu reads it again. onSaveInstanceState writes the current email into the
 * bundle, which becomes the model's saved email when the activity is recreated. Sent and cancelled
 * outcomes log per-type analytics, set a result and finish.
 */
package com.zenvonor.accounting.documents.email.screens

import android.content.Intent
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.activity.CoroutineActivity
import app.analytics.CrashReporter
import app.attachment.CachedModel
import app.databinding.ScreenLayoutBinding
import app.document.DocumentTypeHelper.getNotFoundMessageRes
import app.network.ConnectionType
import accounting.sync.ApiError
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.subscription.SessionManager
import util.showToast
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.email.entities.Email
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import emailscreen.EmailPreviewBuilder
import emailscreen.EmailPresenter
import emailscreen.EmailScreenView
import emailscreen.ViewReadyListener

class SendEmailActivity : CoroutineActivity(), EmailScreenView.EmailScreenListener {
    lateinit var view: EmailScreenView
    lateinit var model: SendEmailModel
    lateinit var presenter: EmailPresenter
    /**
     * Holds the email restored from the saved-state bundle; onSaveInstanceState writes back
     * through it.
     */
    lateinit var cachedModel: CachedModel<Email>
    lateinit var accountingApi: DocumentApiService
    lateinit var userApi: SessionManager
    /**
     * Passed to the model, which uses it to format the total label's currency.
     */
    lateinit var countryCode: Country.Code
    /**
     * Selects which analytics events fire and which document class the model loads; it is set from
     * the intent in onCreate before anything reads it.
     */
    lateinit var documentType: DocumentType
    lateinit var binding: ScreenLayoutBinding
    lateinit var crashReporter: CrashReporter


    override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return binding.toolbarStatusLayout
    }

    /**
     * Only the five sales document types log a cancel event; every other type still returns
     * RESULT_CANCELED and closes.
     */
    override fun onCancelled() {
        when(documentType) {
            DocumentType.SALES_INVOICE -> analytics.onEmailInvoiceCancelled()
            DocumentType.SALES_CORRECTIVE_INVOICE -> analytics.onEmailCorrectiveCancelled()
            DocumentType.QUOTE -> analytics.onEmailQuoteCancelled()
            DocumentType.SALES_ESTIMATE -> analytics.onEmailEstimateCancelled()
            DocumentType.SALES_CREDIT_NOTE -> analytics.onEmailSalesCreditNoteCancelled()
            else -> {}
        }

        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Mirrors onCancelled with success events, then returns RESULT_OK with the activity's
     * launching intent as the result data.
     */
    override fun onSent() {
        when(documentType) {
            DocumentType.SALES_INVOICE -> analytics.onEmailInvoiceSuccess()
            DocumentType.SALES_CORRECTIVE_INVOICE -> analytics.onEmailCorrectiveSuccess()
            DocumentType.QUOTE -> analytics.onEmailQuoteSuccess()
            DocumentType.SALES_ESTIMATE -> analytics.onEmailEstimateSuccess()
            DocumentType.SALES_CREDIT_NOTE -> analytics.onEmailSalesCreditNoteSuccess()
            else -> {}
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onError(error: ApiError) {
        handleError(error)
    }

    /**
     * Re-enables sending once the offline bar is hidden; invalidateOptionsMenu makes
     * onPrepareOptionsMenu run again and read view.ready.
     */
    override fun onConnectionRestored(connectionType: ConnectionType) {
        getToolbarStatusLayout().setOfflineBarVisible(false)
        view.ready = true
        view.activity.invalidateOptionsMenu()
    }

    /**
     * Disables sending while offline, through the same ready flag and menu refresh.
     */
    override fun showOfflineBar() {
        super.showOfflineBar()
        view.ready = false
        view.activity.invalidateOptionsMenu()
    }

    /**
     * Does not call super, so leaving the screen depends on the presenter's view close(); if
     * presenter.view is null, the back press does nothing.
     */
    override fun onBackPressed() {
        presenter.view?.close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Analytics is assigned here because EmailScreenView receives it when it is built further
        // down.
        val appComponent = accountingApplication.component() as AppComponent
        analytics = appComponent.analyticsProvider.get()
        accountingApi = ApiServiceProvider.provideAccountingApi(appComponent.apiModule)
        userApi = ApiServiceProvider.provideUserApi(appComponent.appModule)
        countryCode = CountryCodeProvider.provideCountryCode(appComponent.appModule)
        crashReporter = appComponent.crashReporterProvider.get()

        // The binding must exist before the view is created and before getToolbarStatusLayout is
        // used.
        this.binding = ScreenLayoutBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // A missing id becomes an empty string rather than null; whether a document was found is
        // then read from the model's hasDocument.
        val documentId = intent.getStringExtra("sendEmailDocumentId") ?: ""
        this.cachedModel = CachedModel(Email::class.java, savedInstanceState)
        // A missing type falls back to SALES_INVOICE; an extra that names no constant makes
        // valueOf throw IllegalArgumentException.
        this.documentType = DocumentType.valueOf(intent.getStringExtra("sendEmailDocumentType")
                ?: DocumentType.SALES_INVOICE.name)

        this.model = SendEmailModel(accountingApi, userApi, documentType, documentId, resources, countryCode, cachedModel.value)
        this.presenter = EmailPresenter(model)
        this.view = EmailScreenView(binding, this, presenter, accountingApi, this, crashReporter, analytics, this)

        // When there is no document, the failure is reported, a type-specific not-found toast is
        // shown and the screen closes without setting a result, so the caller receives the default
        // RESULT_CANCELED.
        if (!model.hasDocument) {
            crashReporter.logException(IllegalStateException("Couldn't find document with id $documentId"))
            showToast(this, getNotFoundMessageRes(documentType))
            finish()
        } else {
            view.hideProgress()
            view.setTitles(presenter.screen.numberLabel, presenter.screen.totalLabel)
            val listener = ViewReadyListener(view, presenter)
            val screen = presenter.screen
            val scope = view.scope
            val callback = EmailPreviewBuilder(screen, listener)
            // A restored email is ready at once; otherwise the document's email defaults are loaded first
            if (screen.hasSavedEmail) {
                listener.onComplete()
            } else {
                screen.accountingApi.fetchArtefactExtensions(scope, screen.documentId, callback)
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        view.activity.menuInflater.inflate(R.menu.menu_email, menu)
        return true
    }

    override fun onDestroy() {
        // Disposes the view's subscriptions before the activity is torn down.
        view.disposables.dispose()
        super.onDestroy()
    }

    /**
     * Only the Send item is handled; any other item returns false as unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_send) {
            view.presenter.send()
            return true
        }

        return false
    }

    /**
     * Runs after each invalidateOptionsMenu call; a null menu or a missing Send item leaves
     * nothing to update.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            val item = menu.findItem(R.id.action_send)
            item?.isEnabled = view.ready
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores what the user has typed, so a recreated activity builds the model with
        // hasSavedEmail true and skips the extension fetch.
        cachedModel.save(presenter.screen.toEmail(), outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Only the dialog id emailQuoteDeleteError closes the screen, with result code 4841;
     * dismissing any other dialog is ignored.
     */
    override fun onCancelled(dialogId: String) {
        if (dialogId == "emailQuoteDeleteError") {
            setResult(4841)
            finish()
        }
    }

    companion object {
        /** Opens the e-mail form for a document; the extras are the ones onCreate reads. */
        fun startActivityForResult(activity: Activity, documentId: String, type: DocumentType, requestCode: Int) {
            val intent = Intent(activity, SendEmailActivity::class.java)
                .putExtra("sendEmailDocumentId", documentId)
                .putExtra("sendEmailDocumentType", type.name)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
