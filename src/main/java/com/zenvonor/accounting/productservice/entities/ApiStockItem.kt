/*
 * Holds a stock item as read from JSON. It has the same fields as ApiProductService, plus the
 * "sales_prices" list and the quantity in stock.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount
import com.google.gson.annotations.SerializedName

/**
 * This class does not extend ApiProductService, so a field added to or renamed in that base class
 * has to be changed here by hand as well. stockQuantity is a Double read from "quantity_in_stock",
 * so it can hold fractional amounts, while costPrice stays text. Only id is non-null.
 */
class ApiStockItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("displayed_as")
    val displayAs: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("item_code")
    val itemCode: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("sales_ledger_account")
    val salesLedgerAccount: ApiLedgerAccount?,
    @SerializedName("sales_tax_rate")
    val salesTaxRate: ApiTaxRate?,
    @SerializedName("cost_price")
    val costPrice: String?,
    @SerializedName("sales_prices")
    val salesPrices: List<ApiSalesPrice>?,
    @SerializedName("purchase_ledger_account")
    val purchaseLedgerAccount: ApiLedgerAccount?,
    @SerializedName("purchase_tax_rate")
    val purchaseTaxRate: ApiTaxRate?,
    @SerializedName("quantity_in_stock")
    val stockQuantity: Double?,
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("used_on_recurring_invoice")
    val usedOnRecurringInvoice: Boolean?,
    @SerializedName("deletable")
    val deletable: Boolean?
) : AbsApiEntity
