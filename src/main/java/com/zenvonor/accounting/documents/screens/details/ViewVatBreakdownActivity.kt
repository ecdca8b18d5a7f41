/*
 * Shows the tax breakdown of a single document. onCreate pulls its services from the application
 * component and titles the toolbar by country. It reads the document id and type from the extras
 * that startActivityForResult writes, loads the country's exempt or no-tax rates from Realm, and
 * builds a VatBreakdownCalculator from them. If the calculator finds no document, the screen logs
 * the problem, shows a toast and closes. Otherwise the calculator is wrapped in a
 * VatBreakdownCalculatorHolder and handed to a VatBreakdownPresenter, with this activity as its
 * NavigationListener.
 */
package com.zenvonor.accounting.documents.screens.details

import app.analytics2.eventTracker
import android.content.Intent
import android.app.Activity
import android.os.Bundle
import app.activity.BaseActivity
import app.vat.breakdown.VatBreakdownCalculator
import app.vat.breakdown.VatBreakdownCalculatorHolder
import app.vat.breakdown.VatBreakdownPresenter
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.realm.operation.executeRealmOperation
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.taxes.entities.TaxRate
import app.analytics.CrashReporter
import app.databinding.MultiLayoutBinding
import app.document.DocumentTypeHelper
import util.showToast
import io.realm.RealmConfiguration
import app.format.RealmDtoMapper
import app.taxes.repository.RealmTaxRateRepository

/**
 * Besides showing the screen, the activity serves as the presenter's navigation listener, so back
 * navigation from the presenter lands in onBackClick.
 */
class ViewVatBreakdownActivity : BaseActivity(), VatBreakdownPresenter.NavigationListener {

    /**
     * Every lateinit field here is assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiLayoutBinding

    lateinit var api: DocumentApiService
    lateinit var config: RealmConfiguration
    lateinit var crashReporter: CrashReporter

    lateinit var countryCode: Country.Code
    lateinit var documentType: DocumentType

    lateinit var financialSettings: FinancialSettings
    /**
     * Holds the calculator holder, not the VatBreakdownPresenter, despite its name; it stays
     * unassigned when the document is not found.
     */
    lateinit var presenter: VatBreakdownCalculatorHolder

    /**
     * Reads binding, so it only works once onCreate has inflated the layout.
     */
    override fun getToolbarStatusLayout(): ToolbarStatusLayout = binding.toolbarStatusLayout
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val component = accountingApplication.component()
        analytics = component.analyticsTracker
        api = component.documentApiService
        countryCode = component.countryCode
        crashReporter = component.crashReporter.get()
        financialSettings = component.financialSettings
        config = component.realmConfiguration
        binding = MultiLayoutBinding.inflate(layoutInflater).apply {
            setContentView(root)
            // US and CA get the tax breakdown title; every other country code gets the VAT
            // breakdown title.
            toolbarStatusLayout.toolbar.title = resources.getString(
                when (countryCode) {
                    in listOf(Country.Code.US, Country.Code.CA) -> R.string.title_tax_breakdown
                    else -> R.string.title_vat_breakdown
                }
            )
        }
        // A missing id extra becomes an empty string rather than null, so the calculator is still
        // built and the hasDocument check below decides the outcome.
        val documentId = intent.getStringExtra("gsdfgerklnsfdsf") ?: ""
        val stringType = intent.getStringExtra("gsdfgersdjfklsdsf") ?: DocumentType.SALES_INVOICE.name
        // A missing type extra falls back to SALES_INVOICE, but a value that names no DocumentType
        // makes valueOf throw IllegalArgumentException.
        documentType = DocumentType.valueOf(stringType)
        // Declared outside the Realm block so the rates collected inside it can be passed to the
        // calculator afterwards.
        val exemptTaxes = mutableListOf<TaxRate>()
        // Loads the country's exempt or no-tax rates as DTOs, keeping only the tax rates.
        config.executeRealmOperation {
            val taxRepository = RealmTaxRateRepository(this)
            val taxes = mutableListOf<Dto>()
            // mapNotNullTo drops any rate the mapper turns into null.
            taxRepository.getExemptOrNoTaxRates(countryCode).mapNotNullTo(taxes) { realmTax ->
                RealmDtoMapper.realmToDto(realmTax)
            }
            // filterIsInstance keeps only the mapped DTOs that are TaxRate instances.
            exemptTaxes.addAll(taxes.filterIsInstance(TaxRate::class.java))
        }
        val calculator = VatBreakdownCalculator(
                api, countryCode, documentType,
                documentId, financialSettings.baseCurrency, exemptTaxes
        )
        // With no document, a non-fatal exception is logged, a not-found message specific to the
        // document type is toasted and the activity finishes.
        if (!calculator.hasDocument) {
            val errorMessage = "Couldn't find document with id $documentId"
            crashReporter.logException(IllegalStateException(errorMessage))
            showToast(this, DocumentTypeHelper.getNotFoundMessageRes(documentType))
            finish()
        } else {
            presenter = VatBreakdownCalculatorHolder(calculator)
            val vatBreakdownPresenter = VatBreakdownPresenter(
                    binding, this, presenter, api,
                    this, crashReporter, analytics.eventTracker
            )
            val currentCalculator = presenter.calculator
            // Items are only shown when the calculator actually holds a document.
            if (currentCalculator.document != null) {
                vatBreakdownPresenter.showItems(currentCalculator.items)
            }
        }
    }

    /**
     * Called by the presenter as NavigationListener.
     */
    override fun onBackClick() {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {
        /** Opens the tax breakdown of a document; the extras are the ones onCreate reads. */
        fun startActivityForResult(activity: Activity, documentId: String, type: DocumentType, requestCode: Int) {
            // The extra keys must stay identical to the ones onCreate reads; the type is sent by
            // enum name so that valueOf can restore it.
            val intent = Intent(activity, ViewVatBreakdownActivity::class.java)
                .putExtra("gsdfgerklnsfdsf", documentId)
                .putExtra("gsdfgersdjfklsdsf", type.name)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
