/*
 * Looks up ledger accounts for transactions and invoices from Realm. Money-in and money-out
 * listings filter on a visibility flag. Sales and purchase listings first work out a VAT scope
 * through resolveVatScope when the business country is Germany, pick filters by that scope,
 * optionally drop CIS accounts and sort by nominal code. The single-account and default-account
 * lookups prefer accounts stored in the business settings and fall back to the first row of those
 * listings.
 */
package app.ledger

import app.contacts.address.AddressPair
import settings.realm.RealmBusinessSettingsRepository
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import com.zenvonor.accounting.transactions.entities.LedgerAccountTypeEnum
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import org.threeten.bp.LocalDate
import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

class LedgerAccountRepositoryImpl : RealmRepository<RealmLedgerAccount>, LedgerAccountRepository {

    constructor(config: RealmConfiguration) : super(config)

    constructor(realm: Realm) : super(realm)

    override fun realmClass(): Class<RealmLedgerAccount> = RealmLedgerAccount::class.java

    /**
     * Adds ascending nominalCode order to the query and returns it; all four listing methods end
     * through this call.
     */
    fun sortByNominalCode(query: RealmQuery<RealmLedgerAccount>): RealmQuery<RealmLedgerAccount> = query
        .sort("nominalCode", Sort.ASCENDING)

    // region Visible accounts

    override fun findMoneyInAccounts(): RealmResults<RealmLedgerAccount> {
        val query = realm.where(RealmLedgerAccount::class.java)
        // Keeps only accounts flagged for money-in transactions; the same flag gates
        // existsMoneyIn.
        query.equalTo("visibleMoneyIn", true)
        return sortByNominalCode(query)
            .findAll()
    }

    override fun findMoneyOutAccounts(): RealmResults<RealmLedgerAccount> {
        val query = realm.where(RealmLedgerAccount::class.java)
        query.equalTo("visibleMoneyOut", true)
        return sortByNominalCode(query)
            .findAll()
    }

    /**
     * True only when an account matches id exactly, case included, and is visible for money in; a
     * hidden account with that id gives false.
     */
    override fun existsMoneyIn(id: String): Boolean {
        val query = realm.where(RealmLedgerAccount::class.java)
        query.equalTo("visibleMoneyIn", true)
        query.equalTo("id", id, Case.SENSITIVE)
        return query.findFirst() != null
    }

    /**
     * Mirror of existsMoneyIn using the money-out flag.
     */
    override fun existsMoneyOut(id: String): Boolean {
        val query = realm.where(RealmLedgerAccount::class.java)
        query.equalTo("visibleMoneyOut", true)
        query.equalTo("id", id, Case.SENSITIVE)
        return query.findFirst() != null
    }

    /** Tax scope is derived from the business country and the optional customer/supplier address. */
    override fun findSalesAccounts(
        businessCountry: Country.Code,
        address: AddressPair?,
        isBusiness: Boolean,
        includeCIS: Boolean,
        date: LocalDate
    ): RealmResults<RealmLedgerAccount> {
        // For a German business the scope picks the filter: domestic uses the general sales
        // filter, while the EU and other scopes require the matching text in visibleScopes. The
        // filters change the query in place, so the branch results are not used.
        val query = if (businessCountry == Country.Code.DE) {
            val query = realm.where(RealmLedgerAccount::class.java)
            when (resolveVatScope(address, isBusiness, date)) {
                VAT_SCOPE_DE -> filterSalesAccounts(query)
                VAT_SCOPE_EXPORT_EU -> query.contains("visibleScopes", "sales_eu")
                VAT_SCOPE_EXPORT_OTHER -> query.contains("visibleScopes", "sales_row")
            }
            query
        }
        else {
            // Any other country ignores address, isBusiness and date and uses the general sales
            // filter.
            filterSalesAccounts(realm.where(RealmLedgerAccount::class.java))
        }
        // Unless CIS is requested, accounts flagged as CIS labour or CIS materials are removed,
        // ANDed onto whichever scope filter was applied.
        if (!includeCIS) {
            query.equalTo("cisLabour", false)
            query.equalTo("cisMaterials", false)
        }
        return sortByNominalCode(query).findAll()
    }

    override fun findPurchaseAccounts(
        businessCountry: Country.Code,
        address: AddressPair?,
        isBusiness: Boolean,
        includeCIS: Boolean,
        date: LocalDate
    ): RealmResults<RealmLedgerAccount> {
        val query = if (businessCountry == Country.Code.DE) {
            val query = realm.where(RealmLedgerAccount::class.java)
            when (resolveVatScope(address, isBusiness, date)) {
                // Domestic purchases accept either the purchase flag or a visibleScopes containing
                // purchasing_hrc. The group keeps that OR from spreading into the CIS conditions
                // added later.
                VAT_SCOPE_DE -> {
                    query.beginGroup()
                    query.equalTo("visiblePurchases", true)
                    query.or()
                    query.contains("visibleScopes", "purchasing_hrc")
                    query.endGroup()
                }
                VAT_SCOPE_EXPORT_EU -> query.contains("visibleScopes", "purchasing_eu")
                VAT_SCOPE_EXPORT_OTHER -> query.contains("visibleScopes", "purchasing_row")
            }
            query
        }
        else {
            // Outside Germany only the purchase flag is checked.
            val query = realm.where(RealmLedgerAccount::class.java)
            query.equalTo("visiblePurchases", true)
            query
        }
        if (!includeCIS) {
            query.equalTo("cisLabour", false)
            query.equalTo("cisMaterials", false)
        }
        return sortByNominalCode(query).findAll()
    }

    /** Visible on sales invoices and of type Sales, Income or Overheads. */
    fun filterSalesAccounts(query: RealmQuery<RealmLedgerAccount>): RealmQuery<RealmLedgerAccount> {
        query.equalTo("visibleSalesInvoices", true)
        // The group keeps the three type alternatives ORed together while the visibility flag
        // stays ANDed; the type is matched by its id against the enum names.
        query.beginGroup()
        query.equalTo("type.id", LedgerAccountTypeEnum.Sales.name, Case.SENSITIVE)
        query.or()
        query.equalTo("type.id", LedgerAccountTypeEnum.Income.name, Case.SENSITIVE)
        query.or()
        query.equalTo("type.id", LedgerAccountTypeEnum.Overheads.name, Case.SENSITIVE)
        query.endGroup()
        return query
    }

    // endregion

    // region Default accounts

    override fun findSalesAccount(
        businessCountry: Country.Code,
        address: AddressPair?,
        isBusiness: Boolean,
        includeCIS: Boolean,
        date: LocalDate
    ): RealmLedgerAccount? {
        // German businesses outside the domestic scope take the first matching account
        if (businessCountry == Country.Code.DE && resolveVatScope(address, isBusiness, date) != VAT_SCOPE_DE) {
            // Here the stored default sales account is skipped; first(null) gives null when no
            // account matches.
            return findSalesAccounts(businessCountry, address, isBusiness, includeCIS, date).first(null)
        }
        // Otherwise the business settings default wins, and the lowest nominal code from the
        // listing is used only when no default is stored.
        return RealmBusinessSettingsRepository(realm).getBusinessSettings().sales ?:
            findSalesAccounts(businessCountry, address, isBusiness, includeCIS, date).first(null)
    }

    /**
     * Unlike findSalesAccount there is no scope shortcut: when a purchase default is stored, it is
     * returned for every country and scope.
     */
    override fun findPurchaseAccount(
        businessCountry: Country.Code,
        address: AddressPair?,
        isBusiness: Boolean,
        includeCIS: Boolean,
        date: LocalDate
    ): RealmLedgerAccount? =
        RealmBusinessSettingsRepository(realm).getBusinessSettings().purchase ?:
            findPurchaseAccounts(businessCountry, address, isBusiness, includeCIS, date).first(null)


    companion object {

        // Scope codes returned by resolveVatScope and matched in the listing methods.
        private const val VAT_SCOPE_DE = 1
        private const val VAT_SCOPE_EXPORT_EU = 2
        private const val VAT_SCOPE_EXPORT_OTHER = 3

        /**
         * VAT scope of an optional customer or supplier address for a German business:
         * domestic without an address, for a German address, or when the address qualifies but the party
         * is not a business; EU when the address qualifies and the party is a business; other otherwise.
         */
        @JvmStatic
        fun resolveVatScope(
            address: AddressPair?,
            isBusiness: Boolean,
            date: LocalDate,
        ): Int {
            // No address or a German one is domestic
            if (address == null || address.countryId(Country.Code.DE) == Country.Code.DE.name) {
                return VAT_SCOPE_DE
            }
            // Example: a non-German address that passes isVatCountry gives the EU scope for a
            // business, while the same address for a non-business falls to domestic in the next
            // check.
            if (address.isVatCountry(Country.Code.DE, date) && isBusiness) {
                return VAT_SCOPE_EXPORT_EU
            }
            if (address.isVatCountry(Country.Code.DE, date) && !isBusiness) {
                return VAT_SCOPE_DE
            }
            // An address failing the VAT country check is tested with hasValidUkPostcode, with the
            // same business split.
            if (address.hasValidUkPostcode(Country.Code.DE) && isBusiness) {
                return VAT_SCOPE_EXPORT_EU
            }
            if (address.hasValidUkPostcode(Country.Code.DE) && !isBusiness) {
                return VAT_SCOPE_DE
            }
            // Reached only when the address is non-null, not German, and passes neither check.
            return VAT_SCOPE_EXPORT_OTHER
        }
    }

    /**
     * Picks default sales and purchase accounts for a product or service type. The stored setting
     * for that type comes first. Otherwise the first account is taken from listings built with no
     * address, no business flag, no CIS and the given date, which for a German business means the
     * domestic scope.
     */
    fun findDefaultAccounts(
        businessCountry: Country.Code,
        type: ProductServiceType,
        date: LocalDate
    ): Pair<RealmLedgerAccount?, RealmLedgerAccount?> {
        val featureSettings = RealmBusinessSettingsRepository(realm).getBusinessSettings()
        // Only SERVICE reads serviceSales; every other type, stock included, uses productSales.
        val sales = when (type) {
            ProductServiceType.SERVICE -> featureSettings.serviceSales
            else -> featureSettings.productSales
        } ?:
            findSalesAccounts(businessCountry, null, false, false, date).first(null)
        // ProductServiceType entries in declaration order: product, stock, service
        val purchase = when (type.ordinal) {
            // The setting is chosen by ordinal, so reordering the ProductServiceType entries
            // changes which setting is read; an ordinal above 2 throws
            // NoWhenBranchMatchedException.
            0 -> featureSettings.productPurchase
            1 -> featureSettings.stockPurchase
            2 -> featureSettings.servicePurchase
            else -> throw NoWhenBranchMatchedException()
        } ?:
            findPurchaseAccounts(businessCountry, null, false, false, date).first(null)
        // Either side may be null when nothing is stored and no account matches.
        return Pair(sales, purchase)
    }

    // endregion
}
