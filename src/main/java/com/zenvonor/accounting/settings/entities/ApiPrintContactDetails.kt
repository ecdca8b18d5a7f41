package com.zenvonor.accounting.settings.entities

import e7.b_2

/**
 * All flags default to false when the key is absent. The delivery address is stored as an enum
 * constant name string, defaulting to CONTACT_DELIVERY_ADDRESS.
 */
data class ApiPrintContactDetails(
    @b_2("business_name") val businessName: Boolean = false,
    @b_2("website") val website: Boolean = false,
    @b_2("telephone") val telephone: Boolean = false,
    @b_2("mobile") val mobile: Boolean = false,
    @b_2("email_address") val emailAddress: Boolean = false,
    @b_2("due_date") val dueDate: Boolean = false,
    @b_2("default_delivery_address") val default_delivery_address: String = DefaultDeliveryAddress.CONTACT_DELIVERY_ADDRESS.name
)
