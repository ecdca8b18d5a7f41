/*
 * Gson maps a required tax rate with a nullable amount and percentage: one figure, rather than the
 * net, tax and total figures in ApiTaxAnalysis.
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.taxes.entities.ApiTaxRate

import com.google.gson.annotations.SerializedName

class ApiTaxBreakdown(
        @SerializedName("tax_rate")
        val taxRate: ApiTaxRate,
        @SerializedName("amount")
        val amount: Double?,
        @SerializedName("percentage")
        val percentage: Double?
) : AbsApiEntity
