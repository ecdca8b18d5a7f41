/*
 * Shows one payment line read-only. onCreate reads the line id, transaction type, date and
 * optional type id from the intent, sets the theme, injects dependencies and inflates the layout.
 * A TaxOptions strategy is picked from the country, tax registration and transaction type; it
 * decides whether the tax rows are shown. The line itself comes from ViewPaymentLineViewModel: the
 * id is set as the query first, then ScreenObserver observes the resulting live data.
 */
package com.zenvonor.accounting.transactions.screens.paymentline

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.TransactionTypeId
import com.zenvonor.accounting.transactions.entities.theme
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine
import databinding.ActivityViewPaymentLineBinding
import app.contacts.list.ContactsViewModelFactory
import io.realm.RealmConfiguration
import io.realm.RealmResults
import java.util.Date
import javax.inject.Inject
import app.money.TaxOptionsFactory
import app.tax.model.TaxOptions
import accounts.list.callbacks.ScreenObserver
import app.analytics.DateFormatter
import utils.taxRateLabel

class ViewPaymentLineActivity : BaseActivity() {

    @Inject
    internal lateinit var countryCode: Country.Code
    @Inject
    internal lateinit var config: RealmConfiguration
    @Inject
    internal lateinit var financialSettings: FinancialSettings

    lateinit var binding: ActivityViewPaymentLineBinding
    lateinit var taxStrategy: TaxOptions
    private lateinit var viewModel: ViewPaymentLineViewModel

    lateinit var transactionType: TransactionTypeEnum
    lateinit var transactionDate: Date
    lateinit var paymentLineId: String

    private val paymentLineObserver = ScreenObserver(this)

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? =
        binding.toolbarStatusLayout

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentLineId = intent.getStringExtra(PAYMENT_LINE_ID) ?: ""
        // A plain cast is used, so the intent must carry this extra; a missing value throws here.
        transactionType = intent.getSerializableExtra(TRANSACTION_TYPE_ENUM) as TransactionTypeEnum
        transactionDate = DateFormatter.toDate(DateFormatter.parse(intent.getStringExtra(TRANSACTION_DATE) ?: ""))
        // A safe cast is used, so a missing type id reaches TaxOptionsFactory as null.
        val transactionTypeId = intent.getSerializableExtra(TRANSACTION_TYPE_ID) as? TransactionTypeId
        // The theme is applied before the layout is inflated so that the views use it.
        setTheme(transactionType.theme())

        val component = (application as AccountingApplication).applicationComponent

        // This must precede the TaxOptionsFactory call, which reads the injected countryCode and
        // financialSettings.
        component.inject(this)

        binding = ActivityViewPaymentLineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        taxStrategy = TaxOptionsFactory.forTransactionType(countryCode, financialSettings.taxRegistered, transactionType, transactionTypeId)

        setupToolbar(binding.toolbarStatusLayout.toolbar)

        binding.toolbarStatusLayout.toolbar.setBackgroundResource(R.color.toolbar_primary_accent)
        binding.toolbarStatusLayout.toolbar.title = getString(R.string.line)
        binding.taxRate.setTitle(taxRateLabel(countryCode))
        // CA and US show "tax amount"; every other country shows "VAT amount".
        binding.taxAmount.setTitle(
            if (countryCode == Country.Code.CA || countryCode == Country.Code.US) {
                R.string.tax_amount
            } else {
                R.string.vat_amount
            }
        )
        binding.totalAmount.setTitle(R.string.amount)

        // The factory receives the same two values that ViewPaymentLineViewModel takes in its
        // constructor.
        viewModel = ViewModelProvider(this, ContactsViewModelFactory(countryCode, config)).get(ViewPaymentLineViewModel::class.java)
        // The id is set on the live data before observing begins.
        viewModel.getPaymentLine().setQuery(paymentLineId)

        viewModel.getPaymentLine().observe(this, paymentLineObserver)

        // The tax rate and tax amount rows appear only when the strategy reports isDefault;
        // otherwise both are GONE.
        val visibility = if (taxStrategy.isDefault()) View.VISIBLE else View.GONE
        binding.taxRate.visibility = visibility
        binding.taxAmount.visibility = visibility
    }

    companion object {
        const val PAYMENT_LINE_ID = "PAYMENT_LINE_ID"
        const val TRANSACTION_TYPE_ENUM = "TRANSACTION_TYPE_ENUM"
        const val TRANSACTION_TYPE_ID = "TRANSACTION_TYPE_ID"
        const val TRANSACTION_DATE = "TRANSACTION_DATE"
    }

}
