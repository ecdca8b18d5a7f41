/*
 * Opens a Realm instance and eagerly loads everything the money screen needs, so construction does
 * database work. Properties initialise top to bottom: financial settings feed the currency and tax
 * options, the business id selects the subscription that sets the edition, and the stored
 * transaction's type id feeds both the title and the tax options. The transaction and its
 * attachments are read live through getters, while the remaining values are fixed at construction.
 * Close releases the instance, and refresh moves it to the latest data.
 */
package app.money

import accounts.AccountsRepository
import android.content.SharedPreferences
import accounting.transactions.create.ScreenMode.CREATE
import accounting.transactions.create.ScreenMode.EDIT
import app.attachments.data.RealmAttachmentRepository
import app.items.ServiceRateTypeRepository
import app.ledger.LedgerAccountRepositoryImpl
import app.ledger.PaymentMethodRepositoryImpl
import app.ledger.TransactionsRepository
import app.subscription.SubscriptionTypes
import app.tax.model.TaxOptions
import app.taxes.repository.RealmTaxRateRepository
import business.BusinessRepository
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.TransactionTypeId
import contacts.ContactsRepository
import app.regions.RealmAddressRegionRepository
import io.realm.Realm
import io.realm.RealmConfiguration
import app.settings.FinancialSettingsRepository
import settings.realm.RealmBusinessSettingsRepository
import settings.realm.SubscriptionRepository

class LoadedCreateMoneyState(
        realmConfiguration: RealmConfiguration,
        private val transactionId: String,
         transactionTypeEnum: TransactionTypeEnum,
        override val defaultDepositDescription: String,
        override val defaultTransferDescription: String,
        override val outsideOfCanadaText: String,
        override val api: DocumentApiService,
        override val countryCode: Country.Code,
        override val isEdit: Boolean,
        override val intentConfiguration: IntentConfiguration,
        preferences: SharedPreferences,
        private val realm: Realm = Realm.getInstance(realmConfiguration)
) :
        CreateMoneyState {

    override val financialSettings: RealmFinancialSettings = FinancialSettingsRepository(realm).financialSettings()


    override val currencyCode: String = financialSettings.baseCurrency


    /**
     * Throws if no business is stored, so the screen cannot be built without one.
     */
    override val business: RealmBusiness = BusinessRepository(realm).business!!

    override val accountingRepository = ContactsRepository(realm)

    private val transactionRepository = TransactionsRepository(realm)

    override val recurrenceRepository = RealmTaxRateRepository(realm)

    override val ledgerRepository = LedgerAccountRepositoryImpl(realm)

    override val businessSettings = RealmBusinessSettingsRepository(realm).getBusinessSettings()

    override val taxRepository = RealmAddressRegionRepository(realm)

    override val paymentMethodRepository = PaymentMethodRepositoryImpl(realm)

    override val contactRepository = AccountsRepository(realm)

    private val attachmentRepository = RealmAttachmentRepository(realm)

    override val taxProfile = ServiceRateTypeRepository(realm, 2).findTaxProfile()

    /**
     * Looked up by the business id, so this must stay below the business property.
     */
    override val subscriptionType =
        SubscriptionTypes.parseSubscriptionType(
                SubscriptionRepository(realm).findSubscriptionById(business.id).serviceName)

    // queried again on every access
    override val transaction: RealmTransaction?
        get() = transactionRepository.getById(transactionId)

    /**
     * Read once at construction from the stored transaction. An empty or absent type id gives
     * null, and a name that is not in TransactionTypeId throws.
     */
    private val transactionTypeIdToCompareOn = transaction?.transactionTypeId
            ?.takeIf { it.isNotEmpty() }?.let { TransactionTypeId.valueOf(it) }

    override val titleResId =
        titleResFor(
                transactionTypeEnum,  transactionTypeIdToCompareOn,
                if (isEdit) EDIT else CREATE, subscriptionType)

    /**
     * The country's regions, with null display text shown as empty, followed by one extra entry
     * for places outside Canada; for example, two stored regions give three choices.
     */
    override val addressRegions: List<Pair<String, String>> =
        taxRepository.findAddressRegions(countryCode.name).map {
            Pair(it.id, it.displayAs ?: "")
        }.toMutableList().apply { this.add(Pair("OUTSIDE_OF_CANADA", outsideOfCanadaText)) }

    override val paymentMethods: List<Pair<String, String>> =
        paymentMethodRepository.findAllPaymentMethods().map { Pair(it.id, it.displayAs) }


    /**
     * Assigned in the init block, which runs after the properties above, so
     * transactionTypeIdToCompareOn is already set by then.
     */
    override val taxOptions: TaxOptions

    override val attachments: List<RealmAttachment>
        get() = attachmentRepository.findByTransactionId(transactionId)

    init {
        // The policy comes from the stored tax registration flag. The same id the title uses is
        // passed here, so refund handling applies to an existing refund transaction.
        taxOptions =
                TaxOptionsFactory.forTransactionType(countryCode, financialSettings.isTaxRegistered,
                        transactionTypeEnum, transactionTypeIdToCompareOn)
    }

    /**
     * Releases this state's Realm instance; the repositories share it, so nothing should be read
     * from them afterwards.
     */
    override fun close() = realm.close()

    override fun refresh() = realm.refresh()

}
