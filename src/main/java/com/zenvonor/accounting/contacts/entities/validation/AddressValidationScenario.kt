/*
 * Selects which completeness rules GenericAddressValidator applies.
 */
package com.zenvonor.accounting.contacts.entities.validation

enum class AddressValidationScenario {
    FOR_CONTACT,
    FOR_INVOICING,
    FOR_PROFILE,
    FOR_INVOICING_ALLOW_NULL_COUNTRY
}
