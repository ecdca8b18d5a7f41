/*
 * Builds product entities and turns them into the JSON bodies sent for create and update, plus
 * small country-dependent helpers for tax defaults, stock labels and price display. createProduct
 * wraps a single sales price in a Product. toJson takes the shared fields from
 * toProductServiceJson, adds purchase and price fields, and nests the result under a key chosen by
 * isStockItem, while SalesPrice.toJson writes each price. Country codes decide which tax and
 * tax-inclusive fields are sent.
 */
package com.zenvonor.accounting.productservice.entities

import android.content.Context

import app.analytics.DateFormatter

import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount

import org.threeten.bp.LocalDate

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun createProduct(
    code: String,
    description: String,
    price: Double,
    salesTaxRate: TaxRate?,
    salesLedgerAccount: LedgerAccount?,
    taxIncluded: Boolean,
    notes: String,
    purchaseTaxRate: TaxRate?,
    costPrice: Double,
    purchaseLedgerAccount: LedgerAccount?,
    isStockItem: Boolean = false,
    stockQuantity: Double = 0.0,
    initialStockCostPrice: Double = 0.0,
    defaultTaxRate: TaxRate? = null,
    salesPriceTypeId: String = ""
) : Product {
    // Every product built here has exactly one price, so prices[0] in easyId exists for these
    // products.
    val salesPrice = SalesPrice(
        price = price,
        includesTax = taxIncluded,
        salesPriceTypeId = salesPriceTypeId
    )
    return Product(
        code = code,
        description = description,
        prices = listOf(salesPrice),
        costPrice = costPrice,
        salesLedgerAccount = salesLedgerAccount,
        salesTaxRate = salesTaxRate ?: defaultTaxRate,
        purchaseLedgerAccount = purchaseLedgerAccount,
        purchaseTaxRate = purchaseTaxRate ?: defaultTaxRate,
        notes = notes,
        isStockItem = isStockItem,
        stockQuantity = stockQuantity,
        initialStockCostPrice = initialStockCostPrice
    )
}

fun Product.easyId(): String {
    // Reads only the first price, so an empty prices list throws IndexOutOfBoundsException;
    // description Widget with price 9.5 gives "Widget (9.5)".
    return "$description (${prices[0].price})"
}

fun getProductDefaultTaxRateId(code: Country.Code): String {
    // Covers every Country.Code, so adding a code breaks compilation until it is mapped here and
    // in stockItemCreationDetails.
    return when (code) {
        Country.Code.US -> ""
        Country.Code.CA -> ""
        Country.Code.GB -> "GB_STANDARD"
        Country.Code.DE -> "DE_STANDARD"
        Country.Code.FR -> "FR_STANDARD"
        Country.Code.ES -> "ES_STANDARD"
        Country.Code.IE -> "GB_STANDARD"
        Country.Code.OTHER -> ""
    }
}

fun Country.Code.stockItemCreationDetails(): String {
    // This text becomes the details of the opening stock movement; DE, FR and ES get their own
    // language, and every other code gets the English label.
    return when (this) {
        Country.Code.GB -> "Opening stock quantity"
        Country.Code.US -> "Opening stock quantity"
        Country.Code.CA -> "Opening stock quantity"
        Country.Code.IE -> "Opening stock quantity"
        Country.Code.OTHER -> "Opening stock quantity"
        Country.Code.DE -> "Eröffnungsbestand"
        Country.Code.FR -> "Quantité de stock d'ouverture"
        Country.Code.ES -> "Cantidad de existencias de apertura"
    }
}

fun Product.stockItemOpeningMovement(countryCode: Country.Code, initialQuantity: Double, initialCost: Double): StockMovement {
    // Throws IllegalStateException for non-stock products; the movement reuses the product's id
    // and is dated today through DateFormatter.
    check(isStockItem) { "Operation allowed only for stock items!" }
    return StockMovement(
        id = id,
        date = DateFormatter.toDateString(LocalDate.now()),
        stockQuantity = initialQuantity,
        costPrice = initialCost,
        details = countryCode.stockItemCreationDetails()
    )
}

fun Double.stockQuantityText(context: Context) : String {
    return when {
        // Zero reads as out of stock. Whole values drop their decimals, so 5.0 gives "5", while
        // 2.5 keeps its default Double text "2.5"; both are inserted into the product_in_stock
        // string.
        this == 0.0 -> context.getString(R.string.out_of_stock)
        (this % 1.0) == 0.0 -> context.getString(R.string.product_in_stock).format("%.0f".format(this))
        else -> context.getString(R.string.product_in_stock).format("%s".format(this))
    }
}

fun Country.Code.supportsPriceIncludesTax(): Boolean {
    // ES and CA are the only codes for which price_includes_tax is left out of SalesPrice.toJson.
    val unsupportedCountries = listOf(Country.Code.ES, Country.Code.CA)

    return !unsupportedCountries.contains(this)
}

fun Product.toJson(countryCode: Country.Code, create: Boolean, taxRegistered: Boolean): JsonObject {
    val json = JsonObject()
    val productJson = toProductJson(countryCode, create, taxRegistered)
    // The same body is wrapped as stock_item or as product, depending on isStockItem.
    if (isStockItem) {
        json.add("stock_item", productJson)
    } else {
        json.add("product", productJson)
    }
    return json
}

private fun Product.toProductJson(countryCode: Country.Code, create: Boolean, taxRegistered: Boolean): JsonObject {
    val json = toProductServiceJson(countryCode)
    json.addProperty("purchase_ledger_account_id", purchaseLedgerAccount?.id)
    // Purchase tax is sent only for tax-registered businesses outside CA and US, whereas the
    // purchase ledger account id is always written, as JSON null when absent.
    if (taxRegistered && countryCode != Country.Code.CA && countryCode != Country.Code.US) {
        json.addProperty("purchase_tax_rate_id", purchaseTaxRate?.id)
    }
    // Every price is serialized with the same create flag and collected into the sales_prices
    // array.
    val priceJsons = prices.map { it.toJson(countryCode, create) }
    val salesPrices = JsonArray()
    for (priceJson in priceJsons) {
        salesPrices.add(priceJson)
    }
    json.add("sales_prices", salesPrices)
    return json
}

fun SalesPrice.toJson(countryCode: Country.Code, create: Boolean): JsonObject {
    val json = JsonObject()
    json.addProperty("price", price)
    if (countryCode.supportsPriceIncludesTax()) {
        json.addProperty("price_includes_tax", includesTax)
    }
    // On create the price type id is sent as is; on update the price's id identifies it, and the
    // type id is added only when non-null.
    if (create) {
        json.addProperty("product_sales_price_type_id", salesPriceTypeId)
    } else {
        json.addProperty("id", id)
        if (salesPriceTypeId != null) {
            json.addProperty("product_sales_price_type_id", salesPriceTypeId)
        }
    }
    return json
}
