package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.ApiService
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount

import e7.b_2

/**
 * One invoice line. Unit price, total and ledger account are required; quantity, net, tax,
 * discount and base-currency amounts may be absent, so callers must handle null before doing
 * arithmetic. Product and service are both optional and nothing here enforces that only one is
 * set.
 */
class ApiInvoiceLine(
    @b_2("id")
    var id: String,
    @b_2("displayed_as")
    val displayAs: String,
    @b_2("quantity")
    val quantity: Double?,
    @b_2("unit_price")
    val unitPrice: Double,
    @b_2("net_amount")
    val netAmount: Double?,
    @b_2("tax_amount")
    val taxAmount: Double?,
    @b_2("total_amount")
    val totalAmount: Double,
    @b_2("base_currency_total_amount")
    val baseCurrencyTotalAmount: Double?,
    @b_2("base_currency_net_amount")
    val baseCurrencyNetAmount: Double?,
    @b_2("base_currency_tax_amount")
    val baseCurrencyTaxAmount: Double?,
    @b_2("base_currency_discount_amount")
    val baseCurrencyDiscountAmount: Double?,
    @b_2("discount_amount")
    val discountAmount: Double?,
    @b_2("ledger_account")
    val ledgerAccount: ApiLedgerAccount,
    @b_2("product")
    val product: ApiProduct?,
    @b_2("service")
    val service: ApiService?,
    @b_2("tax_rate")
    val taxRate: ApiTaxRate?,
    @b_2("eu_goods_services_type")
    val euGoodsServicesType: ApiEuGoodsServicesType?,
    @b_2("eu_sales_description")
    val euSalesDescription: ApiEuSalesDescription?
) : AbsApiEntity {
    /**
     * Shows only name, net, tax and tax rate id, so a null tax rate prints as "null" rather than
     * throwing.
     */
    override fun toString(): String {
        return "ApiInvoiceLine { $displayAs, $netAmount, $taxAmount, ${taxRate?.id} }"
    }
}
