/*
 * Stores a contact as a Realm object with its contact details, two optional addresses, default
 * tax, ledger and price settings, and credit terms. The tax helpers pick which address to use from
 * the business country. For Canada the delivery address is preferred, and for other countries the
 * main address is used. Saving through insertOrUpdate first deletes the stored contact's address
 * objects and then writes this contact. cascadeDelete removes both addresses before the contact
 * itself.
 */
package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.database.realm.RealmRepository

import app.contacts.address.AddressPair
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.RealmCountryGroup
import com.zenvonor.accounting.database.entities.Alphabetized
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import api.impl.countryNameOrDefault
import org.threeten.bp.LocalDate
import app.vat.VatCountryRules
import java.util.Date

/**
 * Nullable flags such as cisRegistered and niBased are read through isCis and isNorthernIreland,
 * which treat null as false.
 */
open class RealmContact (
        @PrimaryKey var id: String = "",
        var sync: Int = SyncStatus.getDefault().ordinal,
        var creationDate: Date = Date(),
        override var updateDate: Date = Date(),
        var name: String = "",
        var reference: String = "",
        var emailAddress: String = "",
        var phoneNumber: String = "",
        var phoneNumber2: String = "",
        var photoUri: String = "",
        var sourceId: String = "",
        var mainAddress: RealmAddress? = null,
        var deliveryAddress: RealmAddress? = null,
        var company: String = "",
        var taxNumber: String = "",
        var currencyCode: String = "",
        var contactType: RealmContactType? = null,
        var defaultSalesTaxRate: RealmTaxRate? = null,
        var deletable: Boolean = true,
        var defaultSalesLedgerAccount: RealmLedgerAccount? = null,
        var defaultSalesPriceType: RealmSalesPriceType? = null,
        var taxCalculation: String = "",
        var creditLimit: Double = 0.0,
        var creditTermsAndConditions: String = "",
        var notes: String = "",
        var creditDaysOverridden: Boolean = false,
        var creditDays: Int = 0,
        var system: Boolean = false,
        var balance: Double = 0.0,
        var taxTreatment: String = "",
        var defaultPurchaseLedgerAccount: RealmLedgerAccount? = null,
        var hasUnfinishedRecurringInvoices: Boolean = false,
        var importer: Boolean = false,
        var cisRegistered: Boolean? = null,
        var cisSettings: RealmCisSettings? = null,
        var niBased: Boolean? = false,
        var isActive: Boolean = true
): RealmObject(), SupportsCascadeDelete, SyncEntity, Alphabetized {

    companion object {
        const val FIELD_DISPLAY_NAME = "name"
    }

    // Builds from the company when it is non-empty and otherwise from the name, the same choice
    // that companyOrName makes.
    val initials: String
        get() = takeOnlyTwo((if(company.isEmpty()) name else company).getInitials())

    // Only a supplier gets the purchase account. Any other type, including a null contactType,
    // gets the sales account.
    fun ledgerAccount(): RealmLedgerAccount? =
            if (contactType?.isSupplier() == true) defaultPurchaseLedgerAccount else defaultSalesLedgerAccount

    // With multi-currency off this is always true. Otherwise, with base "GBP", a contact in "EUR"
    // gives false, while an empty currencyCode or "GBP" gives true.
    fun hasBaseCurrency(financialSettings: RealmFinancialSettings): Boolean =
            if (!financialSettings.multiCurrencyEnabled) {
                true
            } else {
                !hasDifferentCurrency(financialSettings.baseCurrency)
            }

    private fun hasDifferentCurrency(baseCurrency: String) =
            currencyCode.isNotEmpty() && currencyCode != baseCurrency

    val isCis: Boolean
        get() = cisRegistered ?: false

    fun addressData(business: RealmBusiness? = null): AddressPair? {
        return mainAddress?.toAddressData(business)?.let { to ->
            AddressPair(to, deliveryAddress?.toAddressData(business) ?: to)
        }
    }

    // A missing or unparsable business countryCode is parsed from "" and so takes the MAIN branch.
    // For example, a US business always gets mainAddress.
    fun addressForTaxRules(business: RealmBusiness): RealmAddress? {

        // fallback to main address for contacts using this field
        val type = Country.Code.fromString(business.countryCode ?: "").let {  code ->
            if (code == Country.Code.CA) SimpleAddressType.DELIVERY else SimpleAddressType.MAIN
        }

        return when (type) {
            SimpleAddressType.DELIVERY -> {

                val deliveryData = deliveryAddress?.toAddressData(business)
                // For a Canadian business, the delivery address is used only if its data passes
                // isValid(true). An absent or invalid delivery address falls back to mainAddress,
                // which may itself be null.
                if (deliveryData != null && deliveryData.isValid(true)) deliveryAddress else mainAddress
            }

            SimpleAddressType.MAIN -> mainAddress
        }
    }

    // The addresses are deleted while the contact is still live, because reading mainAddress or
    // deliveryAddress after deleteFromRealm() would throw.
    override fun cascadeDelete(realm: Realm) {
        mainAddress?.deleteFromRealm()
        deliveryAddress?.deleteFromRealm()
        deleteFromRealm()
    }

    fun companyOrName(): String {
        return if (company.isEmpty()) name else company
    }

    // Passes the app country and both address country codes, main before delivery, to
    // countryNameOrDefault, which produces the result.
    fun countryForTaxRules(appCountry: Country.Code): String? =
            countryNameOrDefault(
                    appCountry,
                    mainAddress?.country?.code,
                    deliveryAddress?.country?.code
            )

    // Same preference as addressForTaxRules: Canada tries the delivery group first, and every
    // other country tries the main group first. Each then falls back to the other address.
    fun countryGroup(businessCountryCode: Country.Code): RealmCountryGroup? {
        return if (businessCountryCode == Country.Code.CA) {
            deliveryAddress?.countryGroup ?: mainAddress?.countryGroup
        } else {
            mainAddress?.countryGroup ?: deliveryAddress?.countryGroup
        }

    }

    // Contacts with no company and no name all group under a space. Otherwise the first letter is
    // uppercased, so "acme" groups under 'A'.
    override fun groupByLetter(): Char {
        return if (companyOrName().isEmpty())
            ' '
        else
            companyOrName()[0].uppercaseChar()
    }

    fun isCanadaTaxRules(business: RealmBusiness): Boolean {
        return  addressForTaxRules(business)?.country?.code == Country.Code.CA.name
    }

    val isCustomer: Boolean
        get() {
            return contactType?.isCustomer() ?: false
        }

    fun isDomesticReverseCharge(): Boolean =
            taxCalculation == FinancialSettings.TaxCalculationType.DOMESTIC_REVERSE_CHARGE.type

    // Returns false when there is no tax address or no country code, so VatCountryRules is only
    // consulted for a known country on the given date.
    fun isEUTaxRules(business: RealmBusiness, date: LocalDate): Boolean {
        val countryCode = addressForTaxRules(business)?.country?.code ?: return false
        return VatCountryRules.isVatCountry(countryCode, date)
    }

    fun isGermanTaxRules(business: RealmBusiness): Boolean {
        return addressForTaxRules(business)?.country?.code == Country.Code.DE.name
    }

    // A GB contact flagged as Northern Ireland is excluded. A null niBased counts as not Northern
    // Ireland.
    fun isGreatBritain(appCountry: Country.Code): Boolean {
        return countryForTaxRules(appCountry) == Country.Code.GB.name &&
                !isNorthernIreland
    }

    val isNorthernIreland: Boolean
        get() = niBased ?: false

    fun isRecargo(): Boolean =
            taxCalculation == FinancialSettings.TaxCalculationType.RETAILER.type

    fun isUKTaxRules(business: RealmBusiness): Boolean {
        return addressForTaxRules(business)?.country?.code == Country.Code.GB.name
    }

    // Any non-empty tax number counts, and its format is not checked.
    val isVatRegistered
        get() = taxNumber.isNotEmpty()

    // Realm's insertOrUpdate requires an open write transaction. If no stored contact has this id,
    // nothing is deleted before the write.
    override fun insertOrUpdate(realm: Realm) {
        RealmRepository.findById(realm, id, RealmContact::class.java)?.let { d ->
            // Delete the stored contact's addresses before replacing it
            d.mainAddress?.deleteFromRealm()
            d.deliveryAddress?.deleteFromRealm()
        }
        realm.insertOrUpdate(this)
    }

    override fun syncEntityType() = CacheTimestamps.Entity.UpdatedContacts

    // Only Canada falls back from the delivery region to the main region. Other countries return
    // the main address region, or null, with no fallback.
    fun taxRegion(appCountry: Country.Code): String? =
            if (appCountry == Country.Code.CA) {
                deliveryAddress?.region ?: mainAddress?.region
            } else {
                mainAddress?.region
            }
}
