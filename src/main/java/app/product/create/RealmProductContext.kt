/*
 * Serves the product and service creation screen with data read from a single Realm instance,
 * which is opened from the given configuration unless one is passed in. Construction builds
 * repositories over that Realm. It also eagerly loads the financial settings, the business record,
 * the service rate types and, for UK businesses, the CIS settings. The non-null assertions make
 * construction throw if financial settings or the business are missing. Most properties are
 * getters that query again on each read, and the item being edited is looked up by the id held in
 * the carriage input. close releases the shared Realm, so the repositories built here depend on it
 * staying open.
 */
package app.product.create

import app.items.ProductRepository
import app.items.ProductRepositoryImpl
import app.items.SalesPriceTypeRepository
import app.items.SalesPriceTypeRepositoryImpl
import app.items.ServiceRateTypeRepository
import app.items.ServiceRepository
import app.items.ServiceRepositoryImpl
import app.ledger.LedgerAccountRepositoryImpl
import app.money.TaxOptionsFactory
import app.tax.model.TaxOptions
import app.taxes.repository.RealmTaxRateRepository
import app.taxes.repository.TaxRateRepository
import api.impl.isUnitedKingdom
import business.BusinessRepository
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.ProductService
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.productservice.entities.RealmServiceRateType
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.profile.entities.RealmBusinessCisSettings
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import io.realm.Realm
import io.realm.RealmConfiguration
import app.mapping.toProductService
import app.carriage.CarriageInput
import app.core.ValueHolder

class RealmProductContext(
    config: RealmConfiguration,
    private val realm: Realm = Realm.getInstance(config),
    override val api: DocumentApiService,
    private val subscriptionType: AccountingEdition,
    override val countryCode: Country.Code,
    private val productServiceConfig: CarriageInput
) : ProductServiceContext {

    /**
     * All repositories share the one Realm, so they read the same data and stop working together
     * once close is called.
     */
    private val ledgerAccountRepository: LedgerAccountRepositoryImpl = LedgerAccountRepositoryImpl(realm)
    private val taxRates: RealmTaxRateRepository = RealmTaxRateRepository(realm)
    private val products: ProductRepositoryImpl = ProductRepositoryImpl(realm)
    private val services: ServiceRepositoryImpl = ServiceRepositoryImpl(realm)
    private val rateTypeRepository: SalesPriceTypeRepositoryImpl = SalesPriceTypeRepositoryImpl(realm)

    // Service rate types, loaded once
    private val serviceRateTypeList = ServiceRateTypeRepository(realm, 0).getAll().filterNotNull()

    /**
     * Throws NullPointerException during construction when no financial settings are stored; the
     * tax options and several getters below rely on this value.
     */
    private val financialSettings: RealmFinancialSettings = ValueHolder(realm).getFinancialSettings()!!
    /**
     * Built once for income transactions, so every sales tax query from this context uses the
     * income query filter, whatever item is being edited.
     */
    private val taxCalculator = TaxOptionsFactory.forTransactionType(
        country = countryCode,
        isTaxRegistered = financialSettings.isTaxRegistered,
        transactionType = TransactionTypeEnum.INCOME,
        id = null,
    )

    /**
     * Also asserted non-null, so a missing business record fails construction; it is passed to
     * every tax rate query.
     */
    private val business: RealmBusiness = BusinessRepository(realm).getBusiness()!!

    // Pre-load CIS settings for UK companies
    private val cisSettings: RealmBusinessCisSettings? = if (countryCode.isUnitedKingdom()) {
        // Only UK businesses look up CIS settings; elsewhere cisSettings stays null, so both
        // includeCIS flags below evaluate to false.
        ServiceRateTypeRepository(realm, 1).findCisSettings()
    } else null

    /**
     * Recomputed on every read, so each access queries Realm again with the device's current date
     * and the sales flag set.
     */
    override val salesTaxRates: List<RealmTaxRate>
        get() = taxRates.queryTaxRates(
            countryCode,
            business,
            null,
            null,
            null,
            null,
            org.threeten.bp.LocalDate.now(),
            taxCalculator.getQueryFilter(),
            isSales = true,
            documentType = null,
            isBusinessVatReg = financialSettings.isTaxRegistered
        )

    override val salesPriceTypes: SalesPriceTypeRepository
        get() = rateTypeRepository

    override val isDestinationVat: Boolean
        get() = financialSettings.destinationVat

    /**
     * True only for a stock type whose current item exists with a quantity above zero; a quantity
     * of 0.0 gives false.
     */
    override val isPurchasable: Boolean
        get() = productSettings.productServiceType.isStock && productService != null && (productService as Product).stockQuantity > 0.0

    /**
     * Chooses the products repository for product types and the services repository otherwise,
     * keyed by productSettings.value; an unknown or empty id yields null.
     */
    override val productService: ProductService?
        get() =  if (productSettings.productServiceType.isProduct) {
            products.getById(productSettings.value)?.toProductService()
        }
            else services.getById(productSettings.value)?.toProductService()


    override fun getServiceById(id: String): RealmService? {
        return services.getById(id)
    }

    /**
     * Returns false when no current item is found.
     */
    override fun <T : ProductService> hasEntity(id: String, type: Class<T>): Boolean {
        // deletability of the currently configured product or service
        return productService?.deletable ?: false
    }

    /**
     * includeCIS is true only when UK CIS settings were found and report registration.
     */
    override val ledgerAccounts: List<RealmLedgerAccount>
        get() = ledgerAccountRepository.findSalesAccounts(
            countryCode,
            includeCIS = cisSettings?.isCisRegistered() == true,
            date = org.threeten.bp.LocalDate.now(),
        )

    override val productSettings: CarriageInput
        get() = productServiceConfig

    /**
     * Takes the name of the first stored service rate type, falling back to an empty string when
     * none exist.
     */
    override val companyId: String
        get() = services.realm.where(RealmServiceRateType::class.java).findFirst()?.name ?: ""


    override fun close() {
        realm.close()
    }

    override val userId: String
        get() {
            return productSettings.value
        }

    override val apiService: AccountingEdition
        get() = subscriptionType

    /**
     * An empty value marks a new item; any non-empty id marks an existing one.
     */
    override val isExistingItem: Boolean
        get() = productSettings.value.isNotEmpty()

    override val isTaxEnabled: Boolean
        get() = financialSettings.isTaxRegistered

    override val realmSettings: TaxOptions
        get() = taxCalculator

    override val realmCache: TaxRateRepository
        get() = taxRates

    /**
     * Builds a new unmanaged tax rate on each read, with a fixed id and the configured description
     * as its name.
     */
    override val defaultTaxRate: RealmTaxRate
        get() = RealmTaxRate(
            id = "DEFAULT_CUSTOMER_TAX",
            name = productServiceConfig.description,
        )

    /**
     * findDefaultAccounts returns a pair whose first element is the sales account; the assertion
     * throws when no default exists for today's date.
     */
    override fun getSalesLedgerAccount(serviceType: ProductServiceType): RealmLedgerAccount {
        return ledgerAccountRepository.findDefaultAccounts(countryCode, serviceType, org.threeten.bp.LocalDate.now()).first!!
    }

    /**
     * Uses the second element of the same pair, asserted non-null in the same way.
     */
    override fun getPurchasesLedgerAccount(serviceType: ProductServiceType): RealmLedgerAccount {
        return ledgerAccountRepository.findDefaultAccounts(countryCode, serviceType, org.threeten.bp.LocalDate.now()).second!!
    }

    /**
     * Advances the Realm to its latest version so that later reads see writes made elsewhere.
     */
    override fun refresh() {
        realm.refresh()
    }

    override val localeSettings: ProductRepository
        get() = products

    override fun getProductById(id: String): RealmProduct? {
        return products.getById(id)
    }

    override val locale: String
        get() = financialSettings.baseCurrency

    override val currencySettings: ServiceRepository
        get() = services

    override val purchaseLedgerAccounts: List<RealmLedgerAccount>
        get() = ledgerAccountRepository.findPurchaseAccounts(
            countryCode,
            includeCIS = cisSettings?.isCisRegistered() == true,
            date = org.threeten.bp.LocalDate.now(),
        )

    /**
     * Returns the list loaded at construction, so rate types added later appear only in a newly
     * built context.
     */
    override val serviceRateTypes: List<RealmServiceRateType>
        get() = serviceRateTypeList
}
