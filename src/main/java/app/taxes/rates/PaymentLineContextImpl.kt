/*
 * Builds a payment-line context from one Realm opened at construction, reading the business,
 * financial settings, tax rates, optional contact and the ledger accounts visible for the
 * transaction's direction. Property initializers run in declaration order, so financialSettings is
 * set before baseCurrency and taxCalculator read it. The Realm stays open until close is called.
 */
package app.taxes.rates

import app.ledger.LedgerAccountRepositoryImpl
import app.money.TaxOptionsFactory
import app.tax.model.TaxOptions
import app.taxes.repository.RealmTaxRateRepository
import app.taxes.repository.TaxRateRepository
import business.BusinessRepository
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import contacts.ContactsRepository
import display.CurrencyFormatter
import android.content.Context
import com.zenvonor.accounting.R
import io.realm.Realm
import io.realm.RealmConfiguration
import app.settings.FinancialSettingsRepository

class PaymentLineContextImpl(
    override val accountingApi: DocumentApiService,
    override val transactionData: TransactionData,
    override val paymentLineData: PaymentLineData?,
    override val countryCode: Country.Code,
    config: RealmConfiguration,
    private val context: Context? = null
) : PaymentLineContext {
    /**
     * Opened once per context; every repository below reads through this instance, and refresh and
     * close act on it.
     */
    private val realm: Realm = Realm.getInstance(config)

    /**
     * Throws during construction if the Realm holds no business.
     */
    override val business: RealmBusiness = BusinessRepository(realm).getBusiness()!!

    override val financialSettings: RealmFinancialSettings = FinancialSettingsRepository(realm).financialSettings()
    override val taxRepository: TaxRateRepository = RealmTaxRateRepository(realm)
    /**
     * Formats 0.0 with the base currency for the country, so amountErrorMessage can show the
     * threshold in local form.
     */
    override val baseCurrency: String =
        CurrencyFormatter.formatCurrency(0.0, financialSettings.baseCurrency, countryCode)

    override val taxCalculator: TaxOptions = TaxOptionsFactory.forTransactionType(
        countryCode,
        financialSettings.isTaxRegistered,
        transactionData.transactionType,
        transactionData.transactionTypeId
    )
    /**
     * Null when the transaction has no contactId; otherwise whatever the contacts lookup returns.
     */
    override val contact: RealmContact? = transactionData.contactId?.let { ContactsRepository(realm).getById(it) }

    init {
        if (transactionData.addresses == null) {
            business.addressData()
        }
    }

    /**
     * Income lists accounts flagged visibleMoneyIn and expense those flagged visibleMoneyOut, each
     * sorted by nominal code; any other type throws during construction. toList copies the query
     * results into a plain list.
     */
    override val ledgerAccounts: List<RealmLedgerAccount> = LedgerAccountRepositoryImpl(realm).let { ledgerAccountRepository ->
        when (transactionData.transactionType) {
            TransactionTypeEnum.INCOME -> {
                val query = ledgerAccountRepository.realm.where(RealmLedgerAccount::class.java)
                query.equalTo("visibleMoneyIn", true)
                ledgerAccountRepository.sortByNominalCode(query)
                query.findAll()
            }
            TransactionTypeEnum.EXPENSE -> {
                val query = ledgerAccountRepository.realm.where(RealmLedgerAccount::class.java)
                query.equalTo("visibleMoneyOut", true)
                ledgerAccountRepository.sortByNominalCode(query)
                query.findAll()
            }

            else -> throw IllegalStateException("No categories for transaction type " + transactionData.transactionType)
        }.toList()
    }

    /**
     * Returns an empty string when no Context was given.
     */
    override fun amountErrorMessage(): String =
        context?.getString(R.string.field_amount_must_be_greater_than_0, baseCurrency) ?: ""

    override fun refresh() {
        realm.refresh()
    }

    override fun close() {
        realm.close()
    }
}
