/*
 * Gson model of one line of a payment, pairing a ledger account and an optional tax rate with net,
 * tax and total amounts.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount

import com.google.gson.annotations.SerializedName

/**
 * The three amounts arrive as separate fields, and nothing here checks that the total equals net
 * plus tax.
 */
class ApiPaymentLine(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayAs: String?,
    @SerializedName("ledger_account") val ledgerAccount: ApiLedgerAccount,
    @SerializedName("details") val details: String?,
    @SerializedName("tax_rate") val taxRate: ApiTaxRate?,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("tax_amount") val taxAmount: Double,
    @SerializedName("net_amount") val netAmount: Double
) : AbsApiEntity
