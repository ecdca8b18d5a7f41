/*
 * Holds a service as read from JSON. Besides the shared fields of ApiProductService, it carries
 * the "sales_rates" list and the "oss_service" flag, and it passes everything else to the base
 * class.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount
import com.google.gson.annotations.SerializedName

/**
 * The super call leaves out salesRates and ossService and is positional, so it must follow
 * ApiProductService's parameter order exactly.
 */
class ApiService(
    id: String,
    displayAs: String?,
    updatedAt: String?,
    itemCode: String?,
    description: String?,
    salesLedgerAccount: ApiLedgerAccount?,
    salesTaxRate: ApiTaxRate?,
    costPrice: String?,
    @SerializedName("sales_rates")
    val salesRates: List<ApiServiceRate>?,
    active: Boolean?,
    notes: String?,
    purchaseLedgerAccount: ApiLedgerAccount?,
    purchaseTaxRate: ApiTaxRate?,
    usedOnRecurringInvoice: Boolean?,
    deletable: Boolean?,
    @SerializedName("oss_service")
    val ossService: Boolean?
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
