/*
 * Gson-mapped on/off flags for which contact details are printed, plus a delivery address choice
 * stored as an enum constant's name string.
 */
package com.zenvonor.accounting.settings.entities

import com.google.gson.annotations.SerializedName

/**
 * Built in Kotlin without arguments, every flag is false and the address is
 * CONTACT_DELIVERY_ADDRESS.
 */
data class ApiPrintContactDetails(
    @SerializedName("business_name") val businessName: Boolean = false,
    @SerializedName("website") val website: Boolean = false,
    @SerializedName("telephone") val telephone: Boolean = false,
    @SerializedName("mobile") val mobile: Boolean = false,
    @SerializedName("email_address") val emailAddress: Boolean = false,
    @SerializedName("due_date") val dueDate: Boolean = false,
    @SerializedName("default_delivery_address") val default_delivery_address: String = DefaultDeliveryAddress.CONTACT_DELIVERY_ADDRESS.name
)
