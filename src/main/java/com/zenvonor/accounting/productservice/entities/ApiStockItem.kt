package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount
import e7.b_2

/**
 * Declares all fields itself rather than extending ApiProductService. stockQuantity is the only
 * numeric field typed as Double, read from "quantity_in_stock", so fractional quantities are kept;
 * prices remain Strings.
 */
class ApiStockItem(
    @b_2("id")
    val id: String,
    @b_2("displayed_as")
    val displayAs: String?,
    @b_2("updated_at")
    val updatedAt: String?,
    @b_2("item_code")
    val itemCode: String?,
    @b_2("description")
    val description: String?,
    @b_2("sales_ledger_account")
    val salesLedgerAccount: ApiLedgerAccount?,
    @b_2("sales_tax_rate")
    val salesTaxRate: ApiTaxRate?,
    @b_2("cost_price")
    val costPrice: String?,
    @b_2("sales_prices")
    val salesPrices: List<ApiSalesPrice>?,
    @b_2("purchase_ledger_account")
    val purchaseLedgerAccount: ApiLedgerAccount?,
    @b_2("purchase_tax_rate")
    val purchaseTaxRate: ApiTaxRate?,
    @b_2("quantity_in_stock")
    val stockQuantity: Double?,
    @b_2("active")
    val active: Boolean?,
    @b_2("notes")
    val notes: String?,
    @b_2("used_on_recurring_invoice")
    val usedOnRecurringInvoice: Boolean?,
    @b_2("deletable")
    val deletable: Boolean?
) : AbsApiEntity
