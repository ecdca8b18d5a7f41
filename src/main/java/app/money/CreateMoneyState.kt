/*
 * Describes everything the create/edit money screen reads once its data is loaded: launch
 * settings, the tax options in force, the business and its settings, the repositories it queries,
 * and ready-made picker lists.
 */
package app.money

import accounts.AccountsProvider
import app.ledger.LedgerAccountRepository
import app.ledger.PaymentMethodRepository
import app.tax.model.TaxOptions
import app.taxes.repository.TaxRateRepository
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import app.regions.AddressRegionRepository
import contacts.ContactsRepository
import server.Refreshable

interface CreateMoneyState : Refreshable {
    val intentConfiguration: IntentConfiguration
    val countryCode: Country.Code
    val taxOptions: TaxOptions
    val api: DocumentApiService
    val outsideOfCanadaText: String
    val defaultDepositDescription: String
    val defaultTransferDescription: String
    /**
     * A string resource id for the screen title, chosen from the transaction type, the screen mode
     * and the edition.
     */
    val titleResId: Int
    val isEdit: Boolean
    /**
     * Null when no stored transaction matches the launch id; an implementation may query it afresh
     * on each read, so two reads can return different results.
     */
    val transaction: RealmTransaction?
    val currencyCode: String
    val business: RealmBusiness
    val financialSettings: RealmFinancialSettings
    val taxProfile: RealmTaxProfileCA?
    val subscriptionType: AccountingEdition
    val accountingRepository: ContactsRepository
    val ledgerRepository: LedgerAccountRepository
    val recurrenceRepository: TaxRateRepository
    val contactRepository: AccountsProvider
    val paymentMethodRepository: PaymentMethodRepository
    val taxRepository: AddressRegionRepository
    val businessSettings: RealmBusinessSettings
    /**
     * Each pair holds an id and its display text, ready for a picker; address regions use the same
     * shape.
     */
    val paymentMethods: List<Pair<String, String>>
    val addressRegions: List<Pair<String, String>>
    val attachments: List<RealmAttachment>
}
