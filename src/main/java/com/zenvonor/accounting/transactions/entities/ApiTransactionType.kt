/*
 * Holds a transaction type as an id and a label; toPaymentType matches its id string against enum
 * names.
 */
package com.zenvonor.accounting.transactions.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

class ApiTransactionType(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayAs: String
) : AbsApiEntity
