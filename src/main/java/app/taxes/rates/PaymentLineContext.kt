/*
 * Describes what a payment-line screen needs. It bundles the document API, country, formatted base
 * currency, transaction data, selectable ledger accounts, optional contact, business, financial
 * settings and optional existing line with the tax options and tax rate repository. It extends
 * Refreshable so its holder can refresh it.
 */
package app.taxes.rates

import app.tax.model.TaxOptions
import app.taxes.repository.TaxRateRepository
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import server.Refreshable

interface PaymentLineContext : Refreshable {
    val accountingApi: DocumentApiService
    val countryCode: Country.Code
    /**
     * Despite its name, the implementation fills this with a zero amount formatted in the base
     * currency, not a currency code.
     */
    val baseCurrency: String
    val transactionData: TransactionData
    val ledgerAccounts: List<RealmLedgerAccount>
    val contact: RealmContact?
    val business: RealmBusiness
    val financialSettings: RealmFinancialSettings
    val paymentLineData: PaymentLineData?

    val taxCalculator: TaxOptions
    val taxRepository: TaxRateRepository

    /** The message under the amount when it is not above 0. */
    fun amountErrorMessage(): String
}
