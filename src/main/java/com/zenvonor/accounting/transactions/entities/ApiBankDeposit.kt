/*
 * Gson-mapped bank deposit from the API. It links the source and destination bank accounts as
 * nullable ApiEntity references. The total is read from "total_amount" as a nullable string, and
 * the timestamps and date are kept as raw strings.
 */
package com.zenvonor.accounting.transactions.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.entities.definitions.ApiEntity

class ApiBankDeposit(
        @SerializedName("id") var id: String = "",
        @SerializedName("displayed_as") var displayAs: String = "",
        @SerializedName("from_bank_account") var bankAccountSource: ApiEntity? = null,
        @SerializedName("to_bank_account") var bankAccountDestination: ApiEntity? = null,
        @SerializedName("reference") val reference: String? = null,
        @SerializedName("total_amount") val total: String?,
        @SerializedName("updated_at") val updatedAt: String,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("date") var date: String
) : AbsApiEntity
