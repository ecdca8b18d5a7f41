/*
 * Declares what the product and service screen reads: tax rates, ledger accounts, price types,
 * repositories, API services, user and company ids and the item being edited.
 * CreateProductServiceState.toProduct depends on isExistingItem, productService, salesPriceTypes
 * and countryCode; as a Refreshable the context can be refreshed.
 */
package app.product.create

import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.entities.ProductService
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.productservice.entities.RealmServiceRateType
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import app.items.ProductRepository
import app.items.SalesPriceTypeRepository
import app.items.ServiceRepository
import app.tax.model.TaxOptions
import app.taxes.repository.TaxRateRepository
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import app.carriage.CarriageInput
import server.Refreshable

interface ProductServiceContext : Refreshable {

    val salesTaxRates: List<RealmTaxRate>

    /**
     * toProduct takes the first entry's id as a new product's price type.
     */
    val salesPriceTypes: SalesPriceTypeRepository

    val isDestinationVat: Boolean

    val isPurchasable: Boolean

    /**
     * When isExistingItem is true this must hold a Product, because CreateProductServiceState casts it to
     * one.
     */
    val productService: ProductService?

    fun getServiceById(id: String): RealmService?

    fun <T : ProductService> hasEntity(uuid: String, type: Class<T>): Boolean

    val ledgerAccounts: List<RealmLedgerAccount>

    val productSettings: CarriageInput

    val companyId: String

    val userId: String

    val api: DocumentApiService

    val apiService: AccountingEdition

    /**
     * Chooses in toProduct between creating a product and copying productService.
     */
    val isExistingItem: Boolean

    val isTaxEnabled: Boolean

    val realmSettings: TaxOptions

    val realmCache: TaxRateRepository

    val defaultTaxRate: RealmTaxRate?

    fun getSalesLedgerAccount(itemType: ProductServiceType): RealmLedgerAccount

    fun getPurchasesLedgerAccount(itemType: ProductServiceType): RealmLedgerAccount

    val localeSettings: ProductRepository

    fun getProductById(productId: String): RealmProduct?

    val locale: String

    val currencySettings: ServiceRepository

    val purchaseLedgerAccounts: List<RealmLedgerAccount>

    val serviceRateTypes: List<RealmServiceRateType>

    /**
     * Selects which salesTaxes entry becomes a new product's default tax rate.
     */
    val countryCode: Country.Code

}
