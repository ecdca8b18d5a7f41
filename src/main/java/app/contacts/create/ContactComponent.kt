package app.contacts.create

import app.ledger.LedgerAccountRepository
import app.taxes.repository.TaxRateRepository
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.RealmCountry
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import contactdata.ContactRepositoryAccess
import contactdata.ContactTypeProvider
import app.items.SalesPriceTypeRepository
import server.Refreshable
import settings.realm.BusinessSettingsDao

/**
 * Data and repositories available to the contact screen handler, all tied to one session.
 */
interface ContactComponent : Refreshable {
    fun getContactTypeRepository(): ContactTypeProvider

    fun getContactService(): SalesPriceTypeRepository

    fun getBusinessService(): BusinessSettingsDao

    fun getCountry(): RealmCountry

    fun getApiService(): DocumentApiService

    fun getServiceClient(): AccountingEdition

    fun isExistingContact(): Boolean

    fun getCountryCode(): Country.Code

    fun getFinancialSettings(): RealmFinancialSettings

    /**
     * Null for a new contact, or when the stored contact is no longer valid.
     */
    fun getContact(): RealmContact?

    fun getAddressRepository(): TaxRateRepository

    fun getSettingsRepository(): LedgerAccountRepository

    fun getConfiguration(): ContactIntentConfig

    fun getContactRepositoryAccess(): ContactRepositoryAccess
}
