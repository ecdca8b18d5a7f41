/*
 * Builds a GenericAddressValidator whose required fields depend only on the main country code; the
 * business country code is passed through and stored. COUNTRY is always required, and CA also
 * requires REGION.
 */
package com.zenvonor.accounting.contacts.entities.validation

import com.zenvonor.accounting.contacts.entities.validation.AddressModel.AddressField
import com.zenvonor.accounting.contacts.entities.validation.AddressValidationScenario.FOR_INVOICING
import com.zenvonor.accounting.country.entities.Country

class AddressValidatorFactory {

    companion object {
        private fun mandatoryAddressFieldsForCountry(countryCode: Country.Code): MutableList<AddressField> {
            val fields = mutableListOf(
                    AddressField.COUNTRY
            )
            when (countryCode) {
                Country.Code.CA -> fields.add(AddressField.REGION) //it is a local thing (Ca require states to be mandatory)
                else -> {}
            }

            // Each call builds a new list, so one validator removing an entry from its list does
            // not affect another.
            return fields.toMutableList()
        }

        /**
         * The scenario defaults to FOR_INVOICING.
         */
        fun createAddressValidator(businessCountryCode: Country.Code,
                                   mainCountryCode: Country.Code,
                                   validationScenario: AddressValidationScenario = FOR_INVOICING
        ): AddressValidator {

            //required fields are based on the main country
            val required = mandatoryAddressFieldsForCountry(mainCountryCode)
            return GenericAddressValidator(businessCountryCode, required, validationScenario)
        }
    }

}
