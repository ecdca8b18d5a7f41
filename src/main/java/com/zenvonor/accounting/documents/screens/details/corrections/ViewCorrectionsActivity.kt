/*
 * Screen that reacts to the corrective invoices of one invoice. onCreate takes the Realm
 * configuration from the application component and inflates the layout, keeping the toolbar in a
 * field. It then reads the invoice id and the sales or purchase flag from the intent and obtains a
 * ViewCorrectionsViewModel through ViewModelFactory with those values. The activity observes the
 * model's corrections, and the observer only toggles the corrections container.
 */
package com.zenvonor.accounting.documents.screens.details.corrections

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import app.databinding.InvoiceBinding
import app.util2.setCloseNavigation
import io.realm.RealmConfiguration
import accounts.list.callbacks.ViewModelFactory

class ViewCorrectionsActivity : BaseActivity() {

    companion object {
        /** The request code the screen is opened with. */
        const val REQUEST_CODE = 0
    }

    lateinit var binding: InvoiceBinding

    lateinit var viewModel: ViewCorrectionsViewModel
    lateinit var realmConfig: RealmConfiguration
    lateinit var toolbar: Toolbar

    lateinit var countryCode: Country.Code
    lateinit var financialSettings: FinancialSettings
    /**
     * Only shows or hides the container depending on whether the list is empty; the documents
     * themselves are not bound here.
     */
    val correctionsObserver = Observer<List<Document>> {
        with(binding) {
            val hasCorrections = it.isNotEmpty()
            documentCorrectionsContainer.isVisible = hasCorrections
        }
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout = binding.toolbarStatusLayout
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val component = accountingApplication.component()
        analytics = component.analyticsTracker
        realmConfig = component.realmConfiguration
        countryCode = component.countryCode
        financialSettings = component.financialSettings
        binding = InvoiceBinding.inflate(layoutInflater).apply {
            setContentView(getRoot())
            with(toolbarStatusLayout) {
                // The this@ label is needed because inside with the bare name toolbar means the
                // layout's toolbar; it is stored in the activity field used below.
                this@ViewCorrectionsActivity.toolbar = toolbar
            }
        }
        // A missing invoice_id yields an empty string; is_sales defaults to true, so sales
        // correctives are shown unless the caller passes false.
        val invoiceId = intent.getStringExtra("invoice_id") ?: ""
        val isSales = intent.getBooleanExtra("is_sales", true)
        toolbar.let {
            it.setCloseNavigation()
            // The close icon takes the same path as the system back button.
            it.setNavigationOnClickListener { onBackPressed() }
            it.title = getString(R.string.corrective_invoice_picker_title)
        }
        // ViewModelProvider reuses an existing model across configuration changes, so the factory
        // arguments only matter on first creation.
        viewModel = ViewModelProvider(this, ViewModelFactory(realmConfig, invoiceId, isSales))[
                ViewCorrectionsViewModel::class.java]
        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
        viewModel.corrections.observe(this, correctionsObserver)
    }
}
