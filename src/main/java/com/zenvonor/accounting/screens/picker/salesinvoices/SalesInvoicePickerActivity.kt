/*
 * Hosts the sales-invoice picker. onCreate takes the API service, analytics and country code from
 * the application component and builds one SalesInvoiceInteractor. That interactor is shared
 * between SalesInvoicePresenterImpl, which handles row taps, and a SalesInvoiceController that the
 * PickerView is built with. Taps reach onInvoiceClicked and go to the presenter, with this
 * activity as the callback whose selectInvoice and closePicker act on the picker. The lateinit
 * fields are set only in onCreate, so other methods rely on it having run.
 */
package com.zenvonor.accounting.screens.picker.salesinvoices

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.zenvonor.accounting.api.service.DocumentApiService
import app.realm2.ApplicationComponentImpl
import app.activity.BaseActivity
import app.core.common.screens.picker.InvoicePickListener
import picker.PickerView
import app.core.common.screens.picker.sales.SalesInvoiceCallback
import app.core.common.screens.picker.sales.SalesInvoiceController
import app.core.common.screens.picker.sales.SalesInvoiceInteractor
import app.core.common.screens.picker.sales.SalesInvoicePresenter
import app.core.common.screens.picker.sales.SalesInvoicePresenterImpl
import app.core.common.util.extensions.closeActivity
import app.realm2.ApiServiceProvider.provideAccountingApi
import app.realm2.CountryCodeProvider.provideCountryCode
import app.core.common.util.extensions.setNavigationIcon
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout

class SalesInvoicePickerActivity : BaseActivity(), InvoicePickListener, SalesInvoiceCallback {

    private lateinit var pickerView: PickerView
    private lateinit var accountingApi: DocumentApiService
    private lateinit var countryCode: Country.Code
    override fun getToolbarStatusLayout(): ToolbarStatusLayout = findViewById(R.id.toolbar_status_layout)
    private lateinit var presenter: SalesInvoicePresenter

    override fun selectInvoice(invoiceId: String) {
        pickerView.onInvoiceSelected(invoiceId)
    }

    override fun closePicker() {
        closeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails with ClassCastException if the application component is another
        // implementation.
        val component = (application as AccountingApplication).appComponent() as ApplicationComponentImpl
        analytics = component.analyticsProvider.get()
        accountingApi = provideAccountingApi(component.accountingApiModule)
        countryCode = provideCountryCode(component.countryModule)

        // A missing extra falls back to an empty string instead of null.
        val extra = intent.getStringExtra("gjlkgjsfgsdf") ?: ""
        val interactor = SalesInvoiceInteractor(accountingApi, extra, countryCode)
        presenter = SalesInvoicePresenterImpl(interactor)
        // The controller, not the presenter, is what the PickerView is built with, and it gets
        // this activity and the country code too.
        val controller = SalesInvoiceController(interactor, this, countryCode)
        pickerView = PickerView(this, controller)

        pickerView.toolbar.setNavigationIcon(R.drawable.ic_menu_close, R.string.close)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        pickerView.onCreateOptionsMenu(menu)
        return true
    }

    /**
     * Every item reports as handled by returning true. Only home has an action, which lets the
     * picker view react before the activity finishes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                pickerView.onHomeSelected()

                finish()
            }
        }
        return true
    }

    override fun onInvoiceClicked(key: String) {
        presenter.onInvoiceClicked(key, this)
    }

}
