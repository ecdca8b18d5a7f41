/*
 * Holds the product form's fields as an immutable value and turns them into a Product. toProduct
 * reads ProductServiceContext: isExistingItem picks between building a new product and copying the
 * stored one, and countryCode and salesPriceTypes supply defaults for new items.
 */
package app.product.create

import accounting.sync.ApiError
import app.mapping.toAjapsProduct
import app.mapping.toLedgerAccount
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.SalesPrice
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.productservice.entities.createProduct
import com.zenvonor.accounting.productservice.entities.getProductDefaultTaxRateId
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

/**
 * Defaults describe a blank NON_STOCK item: empty text, zero amounts, no accounts or tax rates, no
 * errors and empty tax lists.
 */
data class CreateProductServiceState(
        val itemType: ProductServiceType = ProductServiceType.NON_STOCK,
        val itemCode: String = "",
        val description: String = "",
        val notes: String = "",
        val quantityOnHand: Double = 0.0,
        val openingCostPrice: Double = 0.0,
        val salesPrice: Double = 0.0,
        val costPrice: Double = 0.0,
        val salesLedgerAccount: RealmLedgerAccount? = null,
        val purchasesLedgerAccount: RealmLedgerAccount? = null,
        val salesTaxRate: RealmTaxRate? = null,
        val purchasesTaxRate: RealmTaxRate? = null,
        val taxIncluded: Boolean = false,
        val showErrors: Boolean = false,
        val uploadedProduct: Product? = null,
        val uploadedService: Service? = null,
        val itemCodeErrorCache: List<String> = listOf(),
        val uploadError: ApiError? = null,
        val deleteError: ApiError? = null,
        val tdeError: ApiError? = null,
        val saveWithoutTaxesError: Boolean = false,
        val deleted: Boolean = false,
        val ossUsed: Boolean = false,
        val salesTaxes: List<RealmTaxRate> = listOf(),
        val purchaseTaxes: List<RealmTaxRate> = listOf()
) {
    fun toProduct(resources: ProductServiceContext): Product {
        // New items get stock quantity, opening cost price and a default tax rate; the edit branch
        // sets none of these.
        return if (!resources.isExistingItem) {
            // defaultTaxRate is the salesTaxes entry whose id equals the country's default id, or
            // null if none matches; the price type id is that of the first sales price type, with
            // a fallback when first() gives null.
            createProduct(
                    code = itemCode,
                    description = description,
                    price = salesPrice,
                    salesTaxRate = salesTaxRate?.let { it.toAjapsProduct() },
                    salesLedgerAccount = salesLedgerAccount.toLedgerAccount(),
                    taxIncluded = taxIncluded,
                    notes = notes,
                    purchaseTaxRate = purchasesTaxRate?.toAjapsProduct(),
                    costPrice = costPrice,
                    purchaseLedgerAccount = purchasesLedgerAccount.toLedgerAccount(),
                    isStockItem = itemType.isStock,
                    stockQuantity = quantityOnHand,
                    initialStockCostPrice = openingCostPrice,
                    defaultTaxRate = salesTaxes.find { it.id == getProductDefaultTaxRateId(resources.countryCode) }?.toAjapsProduct(),
                    salesPriceTypeId = resources.salesPriceTypes.first()?.id ?: ""
            )
        } else {
            // Throws if productService is null or not a Product.
            val product = resources.productService as Product
            // first() throws on an empty list, so an edited product needs at least one price.
            val salesPriceTypeItem = product.prices.first()
            val salesPriceUuid = salesPriceTypeItem.id
            val salesPriceType = salesPriceTypeItem.salesPriceTypeId
            // Keeps the first price's id and type but replaces amount and tax flag: salesPrice
            // 12.5 with taxIncluded true yields SalesPrice(same id, 12.5, true, same type).
            val salesPriceItem = SalesPrice(salesPriceUuid, price = salesPrice, includesTax = taxIncluded, salesPriceTypeId = salesPriceType)
            // prices becomes that single entry, so any other prices are dropped; null ledger
            // accounts stay null through ?.let, while the new-item branch calls toLedgerAccount on
            // the nullable value.
            product.copy(code = itemCode, description = description,
                    prices = listOf(salesPriceItem),
                    costPrice = costPrice, salesLedgerAccount = salesLedgerAccount?.let { it.toLedgerAccount() },
                    salesTaxRate = salesTaxRate?.toAjapsProduct(),
                    purchaseLedgerAccount = purchasesLedgerAccount?.let { it.toLedgerAccount() },
                    purchaseTaxRate = purchasesTaxRate?.toAjapsProduct(),
                    notes = notes,
                    isStockItem = itemType.isStock)
        }
    }

}
