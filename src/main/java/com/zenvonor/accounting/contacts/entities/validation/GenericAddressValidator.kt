/*
 * Adds scenario rules and postcode checking on top of AddressValidator's defaults.
 * addressCompleted combines the interface result with an extra requiredFieldsSatisfied test,
 * except for FOR_CONTACT. POSTCODE is the only field with its own validator, and it checks the
 * value against the address's own country id, not businessCountryCode. requiredFields is mutable
 * state that the null-country scenario changes during the call.
 */
package com.zenvonor.accounting.contacts.entities.validation

import com.zenvonor.accounting.contacts.entities.validation.AddressModel.AddressField
import com.zenvonor.accounting.contacts.entities.validation.AddressValidationScenario.*
import com.zenvonor.accounting.country.entities.Country
import app.validation.PostalCodeValidator

internal class GenericAddressValidator(
        val businessCountryCode: Country.Code,
        val requiredFields: MutableList<AddressField>,
        val validationScenario: AddressValidationScenario
) : AddressValidator {

    override fun addressCompleted(addressModel: AddressModel, validateFields: Boolean): Boolean {
        // The main country here comes from the address itself, not from the code the factory used
        // to pick required fields.
        val mainCountryCode = Country.Code.fromString(addressModel.country.id)

        //consider the scenario (ie for contact has no more required fields )
        val requiredFieldsSatisfied = (requiredAddressFields().size > 1
                || someOptionalsAreFilled(addressModel)
                || mainCountryCode == Country.Code.OTHER)

        val result = when (validationScenario) {
            // FOR_CONTACT needs only the required fields, without requiredFieldsSatisfied.
            FOR_CONTACT -> super.addressCompleted(addressModel, validateFields)

            FOR_INVOICING -> super.addressCompleted(addressModel, validateFields) && requiredFieldsSatisfied

            FOR_INVOICING_ALLOW_NULL_COUNTRY -> {
                // the country is temporarily removed from the required fields to allow a null country
                requiredFields.remove(AddressField.COUNTRY)
                val validated = super.addressCompleted(addressModel, validateFields) && requiredFieldsSatisfied
                requiredFields.add(AddressField.COUNTRY)
                validated
            }

            else -> super.addressCompleted(addressModel, validateFields) && requiredFieldsSatisfied
        }

        return result
    }

    override fun addressFieldValid(field: AddressField): (String, String) -> Boolean {

        return when (field) {
            // The code argument is the address's country id, passed in by addressFieldsValid.
            AddressField.POSTCODE -> { code: String, input: String -> validatePostalCode(code, input) }
            else -> super.addressFieldValid(field)
        }
    }

    /**
     * The value is uppercased before validation, so lower-case postcodes are checked as
     * upper-case.
     */
    private fun validatePostalCode(countryCode: String, value: String): Boolean
            = PostalCodeValidator(Country.Code.fromString(countryCode))
            .isValidPostalCode(value.uppercase())

    /**
     * Returns the live list rather than a copy, so its contents reflect any removal in progress.
     */
    override fun requiredAddressFields() = requiredFields

    override fun validationScenario(): AddressValidationScenario = validationScenario

    /**
     * Prints the required fields, business country code and scenario, each on its own tab-indented
     * line.
     */
    override fun toString(): String {
        return "\n" +
                "\trequired=$requiredFields\n" +
                "\tbusinessCountryCode=$businessCountryCode\n" +
                "\tscenario=$validationScenario\n"
    }


}
