/*
 * Enumerates four address choices, with no data or behaviour of their own.
 */
package com.zenvonor.accounting.documents.screens.create.address

enum class AddressSource {
    SAME_AS_DOCUMENT,
    CONTACT_DELIVERY,
    NO_ADDRESS,
    CUSTOM,
}
