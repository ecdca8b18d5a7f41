/*
 * Gives each implementation default completeness and validity checks built on
 * requiredAddressFields and addressFieldValid. addressCompleted first requires every required
 * field to be non-empty, and runs the per-field validators only when that holds and validateFields
 * is true.
 */
package com.zenvonor.accounting.contacts.entities.validation

import com.zenvonor.accounting.contacts.entities.validation.AddressModel.AddressField

interface AddressValidator {

    fun addressCompleted(addressModel: AddressModel, validateFields: Boolean): Boolean {
        // The counts are compared: with required [COUNTRY, REGION] and an empty region, 1 != 2
        // gives false, and an empty required list always gives 0 == 0.
        val addressCompleted = requiredAddressFieldsPopulated(addressModel).size == requiredAddressFields().size

        return if (addressCompleted && validateFields) {
            addressFieldsValid(addressModel)
        } else addressCompleted
    }

    private fun requiredAddressFieldsPopulated(addressModel: AddressModel) =
            requiredAddressFields().filter { addressModel.getAddressField(it).isNotEmpty() }

    /**
     * Uses isBlank, so an optional field holding only spaces does not count as filled, while
     * required fields are checked with isNotEmpty.
     */
    fun someOptionalsAreFilled(addressModel: AddressModel) =
            notRequiredAddressFields().map { field ->
                !addressModel.getAddressField(field).isBlank()
            }.any { it }


    /**
     * A field is skipped when it is optional and empty; a required field is validated even when
     * empty.
     */
    private fun addressFieldsValid(addressModel: AddressModel): Boolean {
        val validationCountryCode = addressModel.countryCode
        return AddressModel.AddressField.values().all {
            val value = addressModel.getAddressField(it)
            // fields that are optional and empty are not validated
            !requiredOrNotEmpty(it, value) || addressFieldValid(it)(validationCountryCode, value)
        }
    }


    /**
     * The returned function takes the country code and the field value, and by default accepts
     * everything.
     */
    fun addressFieldValid(field: AddressField): ((String, String) -> Boolean) = { _, _ -> true }

    private fun requiredOrNotEmpty(field: AddressField, value: String) =
            requiredAddressFields().contains(field) || value.isNotEmpty()

    fun validationScenario(): AddressValidationScenario

    fun notRequiredAddressFields(): List<AddressField> {
        val required = requiredAddressFields()
        return AddressField.values().filterNot { required.contains(it) }
    }

    fun requiredAddressFields(): List<AddressField>
}
