/*
 * Describes one invoice line as Gson maps it from JSON. It holds amounts in the document currency
 * and, where present, the base currency. Every line is tied to a ledger account and can optionally
 * reference a product, a service, a tax rate and EU classifications.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.ApiService
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount

import com.google.gson.annotations.SerializedName

/**
 * Only id, displayAs, unitPrice, totalAmount and ledgerAccount are typed non-null. Quantity, net,
 * tax and discount amounts and all references may be null.
 */
class ApiInvoiceLine(
    @SerializedName("id")
    var id: String,
    @SerializedName("displayed_as")
    val displayAs: String,
    @SerializedName("quantity")
    val quantity: Double?,
    @SerializedName("unit_price")
    val unitPrice: Double,
    @SerializedName("net_amount")
    val netAmount: Double?,
    @SerializedName("tax_amount")
    val taxAmount: Double?,
    @SerializedName("total_amount")
    val totalAmount: Double,
    @SerializedName("base_currency_total_amount")
    val baseCurrencyTotalAmount: Double?,
    @SerializedName("base_currency_net_amount")
    val baseCurrencyNetAmount: Double?,
    @SerializedName("base_currency_tax_amount")
    val baseCurrencyTaxAmount: Double?,
    @SerializedName("base_currency_discount_amount")
    val baseCurrencyDiscountAmount: Double?,
    @SerializedName("discount_amount")
    val discountAmount: Double?,
    @SerializedName("ledger_account")
    val ledgerAccount: ApiLedgerAccount,
    @SerializedName("product")
    val product: ApiProduct?,
    @SerializedName("service")
    val service: ApiService?,
    @SerializedName("tax_rate")
    val taxRate: ApiTaxRate?,
    @SerializedName("eu_goods_services_type")
    val euGoodsServicesType: ApiEuGoodsServicesType?,
    @SerializedName("eu_sales_description")
    val euSalesDescription: ApiEuSalesDescription?
) : AbsApiEntity {
    /**
     * Prints only the label, the net and tax amounts and the tax rate id. A missing value appears
     * as null. For example, label A, net 10.0, tax 2.0 and no tax rate give "ApiInvoiceLine { A,
     * 10.0, 2.0, null }".
     */
    override fun toString(): String {
        return "ApiInvoiceLine { $displayAs, $netAmount, $taxAmount, ${taxRate?.id} }"
    }
}
