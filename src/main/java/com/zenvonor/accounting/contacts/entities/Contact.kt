/*
 * Holds a contact's identity, addresses, tax and ledger defaults and credit terms, plus helpers
 * that derive display and sort strings, pick a ledger account and test tax flags. Every property
 * has a default except currencyCode and contactType, so those two must always be supplied.
 * addressData fills a missing delivery address from the main one, while companyOrName and
 * nameOrCompany choose between the two name fields in opposite orders.
 */
package com.zenvonor.accounting.contacts.entities

import android.content.res.Resources
import com.zenvonor.accounting.R
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.productservice.entities.SalesPriceType
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toTimestamp
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import app.vat.TaxRegistrationType
import java.util.UUID
import org.threeten.bp.LocalDateTime
import app.contacts.address.AddressPair

/**
 * Contact entity, exchanged with the server as a [Dto].
 */
data class Contact(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    var name: String? = "",
    var reference: String? = "",
    var emailAddress: String? = "",
    var phoneNumber: String = "",
    var phoneNumber2: String = "",
    var photoUri: String? = null,
    var mainAddress: Address? = null,
    var deliveryAddress: Address? = null,
    var sourceId: String? = "",
    var company: String? = "",
    var taxNumber: String = "",
    var currencyCode: String,
    var contactType: ContactType,
    var defaultSalesTaxRate: TaxRate? = null,
    var deletable: Boolean = true,
    var defaultSalesLedgerAccount: LedgerAccount? = null,
    var defaultSalesPriceType: SalesPriceType? = null,
    var taxCalculation: String = "",
    var creditLimit: Double = 0.0,
    var creditTermsAndConditions: String = "",
    var notes: String = "",
    var creditDaysOverridden: Boolean = false,
    var creditDays: Int = 0,
    var system: Boolean = false,
    var updatedDate: String = LocalDateTime.now().toTimestamp(),
    var balance: Double = 0.0,
    var taxTreatment: TaxRegistrationType? = null,
    var defaultPurchaseLedgerAccount: LedgerAccount? = null,
    var hasUnfinishedRecurringInvoices: Boolean = false,
    var importer: Boolean = false,
    val cisRegistered: Boolean? = null,
    val cisSettings: CisSettings? = null,
    var niBased: Boolean? = false,
    val isActive: Boolean = true
) : Dto {
    // The delivery address falls back to the main one, so a main address with no delivery address
    // gives a pair of the same data twice. With no main address the result is null even when a
    // delivery address exists.
    fun addressData(): AddressPair? {
        var mAddress = mainAddress?.toAddressData()
        var dAddress = deliveryAddress?.toAddressData()
        if (mAddress != null && dAddress == null) dAddress = mAddress
        return if (mAddress != null && dAddress != null) AddressPair(mAddress, dAddress) else null
    }

    // Company wins unless it is null or empty; then name is used, with a null name giving "".
    fun companyOrName(): String {
        return if (company.isNullOrEmpty()) name ?: "" else company ?: ""
    }

    // Any company starting with "-" is cleared, so both "-" and "- Acme" become "".
    fun fixCompanyName() {
        if (!company.isNullOrEmpty() && company!!.startsWith(CONTACTS_COMPANY_DEFAULT)) {
            company = ""
        }
    }

    // Only BY_COMPANY sorts company-first; every other criterion sorts name-first.
    fun getSortFieldValue(sortingCriteria: ContactSortingCriteria): String {
        return when (sortingCriteria) {
            ContactSortingCriteria.BY_COMPANY -> companyOrName()
            else -> nameOrCompany()
        }
    }

    fun hasCustomTermsAndConditions() = creditTermsAndConditions.isNotEmpty()

    // A null cisRegistered counts as not registered.
    fun isCis(): Boolean = cisRegistered == true

    fun isDomesticReverseCharge(): Boolean {
        return taxCalculation ==
            FinancialSettings.TaxCalculationType.DOMESTIC_REVERSE_CHARGE.type
    }

    // Any non-empty taxNumber counts, whatever its format.
    fun isVatRegistered(): Boolean {
        return taxNumber.isNotEmpty()
    }

    // Suppliers get the purchase account and all other types the sales account; either may be
    // null.
    fun ledgerAccount(): LedgerAccount? {
        return if (contactType.isSupplier()) {
            defaultPurchaseLedgerAccount
        } else {
            defaultSalesLedgerAccount
        }
    }

    fun nameOrCompany(): String {
        return if (name.isNullOrEmpty()) company ?: "" else name ?: ""
    }

    // Only the name is shown, so a contact with just a company displays as "".
    override fun toDisplayString(): String {
        return name ?: ""
    }

    companion object {
        const val CONTACTS_COMPANY_DEFAULT = "-"

        /**
         * creditDays both selects the plural form and fills the format argument, so 1 picks the
         * singular form and 30 the plural one.
         */
        fun getCreditDaysDisplay(creditDays: Int, resources: Resources) =
            resources.getQuantityString(R.plurals.quantity_days, creditDays, creditDays)
    }
}
