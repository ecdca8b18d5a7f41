/*
 * Holds a payment method's id and display label, read from JSON by Gson through @SerializedName
 * keys.
 */
package com.zenvonor.accounting.transactions.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

class ApiPaymentMethod(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayAs: String
) : AbsApiEntity
