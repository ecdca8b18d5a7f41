/*
 * Gson maps one tax_analysis entry: a required tax rate with nullable net, tax and total amounts.
 * ApiDocument holds a list of these entries.
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.taxes.entities.ApiTaxRate

import com.google.gson.annotations.SerializedName

class ApiTaxAnalysis(
        @SerializedName("tax_rate")
        val taxRate: ApiTaxRate,
        @SerializedName("net_amount")
        val netAmount: Double?,
        @SerializedName("tax_amount")
        val taxAmount: Double?,
        @SerializedName("total_amount")
        val totalAmount: Double?
) : AbsApiEntity
