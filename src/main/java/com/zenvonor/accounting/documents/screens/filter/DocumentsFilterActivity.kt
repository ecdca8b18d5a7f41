/*
 * Hosts the documents filter screen. It reads the filter tag and invoice document group from the
 * launching intent and shows DocumentsFilterFragment with those values and the incoming filter. It
 * also acts as the view's ResultCallback. When a filter is applied, it updates the default filter
 * stored in FilterPreferenceStore under the tag and business id. It then returns the filter as a
 * RESULT_OK extra and closes with a slide-down transition. applyFilter relies on the store, tag
 * and business id that onCreate sets first.
 */
package com.zenvonor.accounting.documents.screens.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.activity.BaseActivity
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.screens.filter.mvp.DocumentsFilterView
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import app.document.filter.DocumentFilter
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import invoice.status.CorrectiveInvoiceStatus
import invoice.status.InvoiceTypeFilter
import invoice.status.PaymentStatus2
import app.data.FilterPreferenceStore
import app.documents.filter.DocumentsFilterFragment

class DocumentsFilterActivity : BaseActivity(), DocumentsFilterView.ResultCallback {

    lateinit var documentFilterCache: FilterPreferenceStore
    lateinit var businessId: String

    /**
     * Falls back to SalesInvoice until onCreate reads the intent, and is used as the group when
     * reading the stored filter.
     */
    var invoiceDocumentGroup: InvoiceTypeFilter = InvoiceTypeFilter.SalesInvoice
    var documentsFilterTag: String = ""


    override fun applyFilter(filter: DocumentFilter, saveAsDefault: Boolean) {
        if (saveAsDefault) {
            documentFilterCache.setDocumentFilter(filter, documentsFilterTag, businessId)
        } else {
            // When the user does not ask to save, the stored default is read back so it can be
            // cleared if the user just applied that exact filter.
            val currentFilter = documentFilterCache.getDocumentFilter(
                documentsFilterTag,
                invoiceDocumentGroup,
                businessId
            )

            if (filter == currentFilter) {
                // Remove the default filter if the current applied filter is the one that was saved
                val noFilter = DocumentFilter(
                    documentGroup = InvoiceTypeFilter.All,
                    documentFilterStatus = PaymentStatus2.None,
                    correctiveFilterStatus = CorrectiveInvoiceStatus.None
                )
                documentFilterCache.setDocumentFilter(noFilter, documentsFilterTag, businessId)
            }
        }

        // The result is set before onBackPressed finishes the activity, so the caller receives the
        // filter under the "DocumentsFilter" key.
        val intent = Intent().apply {
            putExtra("DocumentsFilter", filter)
        }
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    override fun cancel() {
        onBackPressed()
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    /**
     * Every exit path goes through here, so the slide-down exit animation is always paired with
     * the slide-up entry.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.page_slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (accountingApplication.appComponent as AppComponent).let { component ->
            analytics = component.analyticsProvider.get()
            // businessId is needed by every read and write of the filter store in applyFilter.
            businessId = ApiServiceProvider.provideBusinessId(component.businessModule)
        }

        setContentView(R.layout.dialog_screen)

        documentFilterCache = FilterPreferenceStore(this, 4)
        documentsFilterTag = intent.getStringExtra("DocumentsFilterTag") ?: ""
        val invoiceDocumentGroupName =
            intent.getStringExtra("InvoiceDocumentGroup")
                ?: InvoiceTypeFilter.SalesInvoice.name
        // valueOf throws if the extra does not name an InvoiceTypeFilter constant. The
        // SalesInvoice name is used when the extra is missing.
        invoiceDocumentGroup = InvoiceTypeFilter.valueOf(invoiceDocumentGroupName)

        // The fields above are set on every creation, including after recreation. The fragment
        // manager restores the existing fragment, so adding a second one and replaying the entry
        // animation is skipped.
        if (savedInstanceState != null) {
            return
        }

        overridePendingTransition(R.anim.page_slide_up, R.anim.nothing)

        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()

        val fragment: Fragment = DocumentsFilterFragment()

        val args = Bundle().apply {
            putParcelable(
                "DocumentsFilter",
                intent.getParcelableExtra<DocumentFilter?>("DocumentsFilter")
            )
            putString("DocumentsFilterTag", documentsFilterTag)
            putString("InvoiceDocumentGroup", invoiceDocumentGroupName)
        }
        fragment.arguments = args

        // Replacing inside content_view from dialog_screen makes sure only one filter fragment
        // sits in the container.
        transaction.replace(R.id.content_view, fragment, null)
        transaction.commit()
    }
}
