package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount
import e7.b_2

/**
 * Shared base for ApiProduct and ApiService. Numeric values such as costPrice stay as String, so
 * parsing and rounding are left to callers; every field except id may be null when the key is
 * absent.
 */
open class ApiProductService(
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
    @b_2("active")
    val active: Boolean?,
    @b_2("notes")
    val notes: String?,
    @b_2("purchase_ledger_account")
    val purchaseLedgerAccount: ApiLedgerAccount?,
    @b_2("purchase_tax_rate")
    val purchaseTaxRate: ApiTaxRate?,
    @b_2("used_on_recurring_invoice")
    val usedOnRecurringInvoice: Boolean?,
    @b_2("deletable")
    val deletable: Boolean?
) : AbsApiEntity
