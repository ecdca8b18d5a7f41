/*
 * Shows one line item of an existing document, read-only, on an Android screen. onCreate gets the
 * services from the application component, inflates the layout and reads the document id, line
 * item id and document type from the intent extras that startActivityForResult writes. It then
 * builds a DocumentLineItem model, a LineItemViewImpl view and a LineItemPresenter around that
 * model. onResume attaches the view to the presenter and copies each field of the model into the
 * view. That copy runs again on every resume, so the rows reflect the model's current values.
 */
package com.zenvonor.accounting.documents.screens.details

import android.content.Intent
import android.app.Activity
import app.analytics.CrashReporter
import android.os.Bundle
import app.activity.BaseActivity
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import app.databinding.DocumentsScreenBinding
import app.lineitem2.DocumentLineItem
import app.lineitem2.LineItemViewImpl
import app.lineitem2.LineItemPresenter
import app.realm2.ApiServiceProvider
import app.realm2.CountryCodeProvider

class ViewDocumentItemActivity : BaseActivity(), LineItemViewImpl.ToolbarListener {

    //Injected
    private lateinit var crashReporter: CrashReporter
    private lateinit var countryCode: Country.Code
    private lateinit var accountingApi: DocumentApiService

    //Initialised
    private lateinit var binding: DocumentsScreenBinding
    private lateinit var model: DocumentLineItem
    private lateinit var view: LineItemViewImpl
    private lateinit var presenter: LineItemPresenter

    /**
     * Called by the view's toolbar through ToolbarListener; no setResult is made, so the caller
     * gets the default RESULT_CANCELED.
     */
    override fun onNavigationClicked() {
        finish()
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return binding.toolbarStatusLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These services must be set before the model is built below, because DocumentLineItem
        // takes accountingApi and countryCode.
        accountingApplication.applicationComponent.let { component ->
            analytics = component.analytics()
            accountingApi = ApiServiceProvider.provideDocumentApi(component.apiServiceProvider)
            countryCode = CountryCodeProvider.provideCountryCode(component.countryCodeProvider)
            crashReporter = component.crashReporter().get()
        }

        // Bind
        binding = DocumentsScreenBinding.inflate(layoutInflater)
        setContentView(
            binding.root
        )

        // Both ids are required; the keys must match the ones written in startActivityForResult.
        val documentId = intent.getStringExtra("oR5cFt2sWR9fpGsn")
        val lineItem = intent.getStringExtra("ks4Dh9cOTf3mAwzD")
        if (documentId == null || lineItem == null) {
            // A missing id is reported and the screen closes; returning here leaves model, view
            // and presenter unset, which is safe only because finish() inside onCreate skips
            // onResume.
            crashReporter.logException(IllegalStateException("Document id or Line Item id is null"))
            finish()
            return
        }

        // A missing type falls back to SALES_INVOICE; a name that is not a DocumentType constant
        // makes valueOf throw.
        val documentTypeName =
            intent.getStringExtra("vtO9sRw3nlZ5fnP") ?: DocumentType.SALES_INVOICE.name
        val documentType = DocumentType.valueOf(documentTypeName)

        // Model
        model = DocumentLineItem(
            this.accountingApi,
            documentType,
            documentId!!,
            lineItem!!,
            countryCode
        )

        // View
        view = LineItemViewImpl(
            binding,
            this,
            model.toolbarColor,
            model.statusBarColor,
            model.details,
            countryCode,
            model.currencyCode,
            this
        )

        // Presenter
        presenter = LineItemPresenter(
            model
        )

    }

    override fun onResume() {
        super.onResume()
        // The view is attached here rather than in onCreate, so it is set again each time the
        // screen returns to the foreground.
        presenter.view = view
        view.apply {

            // presenter.model is the DocumentLineItem built in onCreate, so each cast below
            // succeeds.
            setItemCode(
                (presenter.model as DocumentLineItem).hasProductCode,
                (presenter.model as DocumentLineItem).productCode
            )
            setItemDescription((presenter.model as DocumentLineItem).details)
            setLedgerAccount(
                (presenter.model as DocumentLineItem).ledgerAccount.toDisplayString()
            )
            setQuantity(
                (presenter.model as DocumentLineItem).showQuantity,
                (presenter.model as DocumentLineItem).quantity
            )
            setUnitPrice(
                (presenter.model as DocumentLineItem).unitPrice,
                (presenter.model as DocumentLineItem).productsServicesEnabled
            )
            setDiscount(
                (presenter.model as DocumentLineItem).showDiscount,
                (presenter.model as DocumentLineItem).discountAmount
            )
            setTotal(
                (presenter.model as DocumentLineItem).netAmount,
                (presenter.model as DocumentLineItem).showTaxAmount
            )
            // The tax row gets the rate's name and the Spanish-country flag along with the amount
            // and its visibility.
            setTaxRate(
                (presenter.model as DocumentLineItem).showTaxAmount,
                (presenter.model as DocumentLineItem).taxAmount,
                (presenter.model as DocumentLineItem).taxRate.name,
                (presenter.model as DocumentLineItem).isSpanishCountry
            )
            // The EU rows are filled only when the model has those values; otherwise they are not
            // set here.
            if ((presenter.model as DocumentLineItem).hasEuGoodsServicesType) {
                setEuGoodsServicesType((presenter.model as DocumentLineItem).euGoodsServicesDisplay)
            }
            if ((presenter.model as DocumentLineItem).hasEuSalesDescription) {
                setEuSalesDescription((presenter.model as DocumentLineItem).euSalesDescriptionDisplay)
            }
        }
    }


    companion object {
        /** Opens one line of a document; the extras are the ones onCreate reads. */
        fun startActivityForResult(activity: Activity, type: DocumentType, documentId: String, lineItemId: String, requestCode: Int) {
            val intent = Intent(activity, ViewDocumentItemActivity::class.java)
                .putExtra("oR5cFt2sWR9fpGsn", documentId)
                .putExtra("ks4Dh9cOTf3mAwzD", lineItemId)
                .putExtra("vtO9sRw3nlZ5fnP", type.name)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
