/*
 * Gson-mapped bank transfer from the API, shaped like ApiBankDeposit with two differences: total
 * is read from the "amount" key rather than "total_amount", and date is read-only. Timestamps stay
 * raw strings, and both bank accounts may be null.
 */
package com.zenvonor.accounting.transactions.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.entities.definitions.ApiEntity

class ApiBankTransfer(
        @SerializedName("id") var id: String = "",
        @SerializedName("displayed_as") var displayAs: String = "",
        @SerializedName("from_bank_account") var bankAccountSource: ApiEntity? = null,
        @SerializedName("to_bank_account") var bankAccountDestination: ApiEntity? = null,
        @SerializedName("reference") val reference: String? = null,
        @SerializedName("amount") val total: String?,
        @SerializedName("updated_at") val updatedAt: String,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("date") val date: String
) : AbsApiEntity
