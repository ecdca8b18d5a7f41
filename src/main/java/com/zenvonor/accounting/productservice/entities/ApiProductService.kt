/*
 * Open base class for ApiProduct and ApiService. It declares the fields both share, and
 * @SerializedName ties each field to a snake_case JSON key. Each subclass adds its own price or
 * rate list on top.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount
import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null, and every other field may be null, including the nested ledger accounts and
 * tax rates. displayAs reads the key "displayed_as", and costPrice is kept as text rather than a
 * number.
 */
open class ApiProductService(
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
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("purchase_ledger_account")
    val purchaseLedgerAccount: ApiLedgerAccount?,
    @SerializedName("purchase_tax_rate")
    val purchaseTaxRate: ApiTaxRate?,
    @SerializedName("used_on_recurring_invoice")
    val usedOnRecurringInvoice: Boolean?,
    @SerializedName("deletable")
    val deletable: Boolean?
) : AbsApiEntity
