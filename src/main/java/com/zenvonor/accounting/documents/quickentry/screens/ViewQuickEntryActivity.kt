/*
 * Opens a stored quick entry read-only. onCreate builds a DocumentModel from the id and type
 * extras, closes at once when no document is found, and otherwise hands a QuickEntryView to
 * DocumentPresenterImpl, which also becomes the view's listener. The activity is passed to the
 * view as its navigator, so taps on linked documents, payments and contacts return through
 * viewDocument, viewPayment and viewContact. The companion's startActivityForResult writes the
 * same two extra keys that onCreate reads, so callers launching through it stay in step.
 */
package com.zenvonor.accounting.documents.quickentry.screens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.databinding.ViewQuickEntryBinding
import app.documents.presenter.DocumentModel
import app.documents.presenter.DocumentNavigator
import app.documents.presenter.DocumentPresenterImpl
import app.documents.presenter.QuickEntryView
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import base.HostActivity
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.screens.details.ViewDocumentActivity
import com.zenvonor.accounting.entities.ArtifactPath
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.screens.details.ViewTalreLiaActivity

/**
 * Read-only view of a quick entry: the presenter fills a [QuickEntryView] from the stored
 * document, and this screen opens what the view's links point at.
 */
class ViewQuickEntryActivity : HostActivity(), DocumentNavigator {

    /**
     * Assigned only after the document check passes; after the early finish it stays
     * uninitialized, and reading it then throws.
     */
    private lateinit var presenter: DocumentPresenterImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (application as AccountingApplication).component() as AppComponent
        val api = ApiServiceProvider.provideApiService(component.apiServiceSource)
        val countryCode = CountryCodeProvider.provideCountryCode(component)

        // A missing id extra becomes an empty string instead of failing here; the model's
        // hasDocument check below decides what happens next.
        val documentId = intent.getStringExtra(EXTRA_DOCUMENT_ID) ?: ""
        // With no type extra the screen falls back to SALES_INVOICE_QUICK_ENTRY; a name that
        // matches no DocumentType constant makes valueOf throw.
        val type = DocumentType.valueOf(intent.getStringExtra(EXTRA_DOCUMENT_TYPE) ?: DocumentType.SALES_INVOICE_QUICK_ENTRY.name)

        val binding = ViewQuickEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val model = DocumentModel(api, countryCode, type, documentId, resources)
        // A quick entry deleted meanwhile has nothing to show.
        if (!model.hasDocument) {
            finish()
            return
        }
        presenter = DocumentPresenterImpl(model)
        val view = QuickEntryView(binding, this, this, countryCode)
        // The listener is set before bindView, so the view already reports to the presenter when
        // the presenter fills it.
        view.listener = presenter
        presenter.bindView(view)
    }

    override fun viewDocument(document: Document) {
        startActivity(ViewDocumentActivity.createIntent(this, document.id, document.type, false))
    }

    override fun viewPayment(artifactPath: ArtifactPath, payment: Payment) {
        val intent = Intent(this, ViewTalreLiaActivity::class.java)
            .putExtra("gklnsfdsf", payment.id)
            .putExtra("gkljsdforasdlnsfdsf", artifactPath.toString())
        startActivityForResult(intent, 8391)
    }

    override fun goBack() {
        finish()
    }

    override fun viewContact(contact: Contact) {
        val intent = Intent(this, ContactDetailActivity::class.java)
            .putExtra("contactId", contact.id)
            .putExtra("isSelect", false)
        startActivity(intent)
    }

    companion object {
        private const val EXTRA_DOCUMENT_ID = "3t4i5gnflkfnl"
        private const val EXTRA_DOCUMENT_TYPE = "dfgsghsflkfnl"

        /** Opens a quick entry with the extras the app's other screens use for it. */
        fun startActivityForResult(activity: Activity, documentId: String, type: DocumentType, requestCode: Int) {
            val intent = Intent(activity, ViewQuickEntryActivity::class.java)
                .putExtra(EXTRA_DOCUMENT_ID, documentId)
                .putExtra(EXTRA_DOCUMENT_TYPE, type.name)
            // The caller's request code is passed through unchanged, so the result reaches the
            // caller's onActivityResult under that code.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
