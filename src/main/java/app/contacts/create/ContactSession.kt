/*
 * Opens one Realm and, at construction, loads the country for the given code, the financial
 * settings, the business, its subscription edition and the contact with the given id. It then
 * hands these out, together with repositories built on that same Realm, through ContactComponent.
 * refresh() pulls in changes committed elsewhere, and close() must be called when the session ends
 * to release the Realm.
 */
package app.contacts.create

import app.countries.RealmCountryRepository
import app.ledger.LedgerAccountRepository
import app.ledger.LedgerAccountRepositoryImpl
import app.subscription.SubscriptionTypes
import app.taxes.repository.RealmTaxRateRepository
import app.taxes.repository.TaxRateRepository
import business.BusinessRepository
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.RealmCountry
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import contactdata.ContactRepositoryAccess
import contactdata.ContactTypeProvider
import contactdata.ContactTypeRepository
import contacts.ContactsRepository
import app.core.ValueHolder
import io.realm.Realm
import io.realm.RealmConfiguration
import app.items.SalesPriceTypeRepository
import app.items.SalesPriceTypeRepositoryImpl
import settings.realm.BusinessSettingsDao
import settings.realm.RealmBusinessSettingsRepository
import settings.realm.SubscriptionRepository

/**
 * The realm default is opened when the session is built, before the fields below, because every
 * field initialiser queries it in declaration order; a Realm instance is bound to the thread that
 * opened it, so use the session on that thread.
 */
internal class ContactSession(
    config: RealmConfiguration,
    id: String,
    private val apiService: DocumentApiService,
    private val countryCode: Country.Code,
    private val hasId: Boolean,
    private val intentConfiguration: ContactIntentConfig,
    private val realm: Realm = Realm.getInstance(config)
) : ContactComponent {
    /**
     * This !! and the two on the next lookups throw NullPointerException during construction if
     * the country, financial settings or business row is missing.
     */
    private val country: RealmCountry = RealmCountryRepository(realm).getById(countryCode.name)!! as RealmCountry

    private val financialSettings = ValueHolder(realm).getFinancialSettings()!!

    private val business: RealmBusiness = BusinessRepository(realm).getBusiness()!!

    /**
     * The edition comes from the subscription stored under the business id and is parsed from that
     * subscription's service name.
     */
    private val serviceClient = SubscriptionTypes.parseSubscriptionType(SubscriptionRepository(realm).findSubscriptionById(business.id).serviceName)

    private val businessSettingsRepository: BusinessSettingsDao = RealmBusinessSettingsRepository(realm)

    private val contactRepository = ContactsRepository(realm)

    private val contactTypeRepository = ContactTypeRepository(realm)

    private val salesPriceTypeRepository: SalesPriceTypeRepository = SalesPriceTypeRepositoryImpl(realm)

    private val ledgerAccountRepository = LedgerAccountRepositoryImpl(realm)

    private val taxRateRepository = RealmTaxRateRepository(realm)

    /**
     * Loaded once; getContact checks validity on every call, so a deleted contact or a closed
     * realm gives null instead of a stale object.
     */
    private val contact: RealmContact? = contactRepository.getById(id)

    override fun close() {
        realm.close()
    }

    override fun getApiService(): DocumentApiService = apiService

    override fun getServiceClient(): AccountingEdition = serviceClient

    override fun isExistingContact(): Boolean = hasId

    override fun getCountry(): RealmCountry = country

    override fun getCountryCode(): Country.Code = countryCode

    override fun getFinancialSettings(): RealmFinancialSettings = financialSettings

    override fun getContact(): RealmContact? = contact?.takeIf { it.isValid }

    override fun getContactTypeRepository(): ContactTypeProvider = contactTypeRepository

    override fun getBusinessService(): BusinessSettingsDao = businessSettingsRepository

    /**
     * getContactService, getAddressRepository and getSettingsRepository return the sales price
     * type, tax rate and ledger account repositories in that order.
     */
    override fun getContactService(): SalesPriceTypeRepository = salesPriceTypeRepository

    override fun getAddressRepository(): TaxRateRepository = taxRateRepository

    override fun getSettingsRepository(): LedgerAccountRepository = ledgerAccountRepository

    override fun getConfiguration(): ContactIntentConfig = intentConfiguration

    override fun refresh() {
        realm.refresh()
    }

    override fun getContactRepositoryAccess(): ContactRepositoryAccess = contactRepository
}
