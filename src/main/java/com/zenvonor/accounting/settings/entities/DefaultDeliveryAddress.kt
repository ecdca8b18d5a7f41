package com.zenvonor.accounting.settings.entities

/** Which address a new document is delivered to by default (the print settings' value). */
enum class DefaultDeliveryAddress {
    INVOICE_ADDRESS,
    CONTACT_DELIVERY_ADDRESS
}
