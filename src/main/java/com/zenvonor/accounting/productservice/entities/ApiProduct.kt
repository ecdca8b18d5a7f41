/*
 * Holds a product as read from JSON. It adds the list under "sales_prices" to the fields of
 * ApiProductService and passes every other constructor argument up to that base class.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount
import com.google.gson.annotations.SerializedName

/**
 * The super call is positional and leaves out salesPrices, so the arguments must follow
 * ApiProductService's parameter order. Several of them share the type String? or Boolean?, so a
 * swap would still compile.
 */
class ApiProduct(
    id: String,
    displayAs: String?,
    updatedAt: String?,
    itemCode: String?,
    description: String?,
    salesLedgerAccount: ApiLedgerAccount?,
    salesTaxRate: ApiTaxRate?,
    costPrice: String?,
    @SerializedName("sales_prices")
    val salesPrices: List<ApiSalesPrice>?,
    active: Boolean?,
    notes: String?,
    purchaseLedgerAccount: ApiLedgerAccount?,
    purchaseTaxRate: ApiTaxRate?,
    usedOnRecurringInvoice: Boolean?,
    deletable: Boolean?
) : ApiProductService(
    id,
    displayAs,
    updatedAt,
    itemCode,
    description,
    salesLedgerAccount,
    salesTaxRate,
    costPrice,
    active,
    notes,
    purchaseLedgerAccount,
    purchaseTaxRate,
    usedOnRecurringInvoice,
    deletable
)
