/*
 * Gson-mapped ledger account from the API. It carries the account's identity and names, its
 * ApiLedgerAccountType, nominal code, the areas it is visible in, its tax rate settings, visible
 * scopes and CIS flags.
 */
package com.zenvonor.accounting.transactions.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.taxes.entities.ApiTaxRate

/**
 * The name fields, nominal code, the four visible_in flags, tax rate, scopes and taxRecoverable
 * are nullable, so a missing value stays distinct from false or zero. fixedTaxRate and both CIS
 * flags are plain non-null Booleans.
 */
class ApiLedgerAccount(
        @SerializedName("id") val id: String,
        @SerializedName("displayed_as") val displayAs: String,
        @SerializedName("name") val name: String?,
        @SerializedName("display_name") val displayName: String?,
        @SerializedName("ledger_account_type") val ledgerAccountType: ApiLedgerAccountType,
        @SerializedName("nominal_code") val nominalCode: Int?,
        @SerializedName("visible_in_expenses") val visibleInExpenses: Boolean?,
        @SerializedName("visible_in_other_payments") val visibleInOtherPayments: Boolean?,
        @SerializedName("visible_in_other_receipts") val visibleInOtherReceipts: Boolean?,
        @SerializedName("visible_in_sales") val visibleInSales: Boolean?,
        @SerializedName("tax_rate") val taxRate: ApiTaxRate?,
        @SerializedName("fixed_tax_rate") val fixedTaxRate: Boolean,
        @SerializedName("visible_scopes") val visibleScopes: Array<String>?,
        @SerializedName("cis_materials") val cisMaterials: Boolean,
        @SerializedName("cis_labour") val cisLabour: Boolean,
        @SerializedName("tax_recoverable") val taxRecoverable: Boolean?
) : AbsApiEntity
