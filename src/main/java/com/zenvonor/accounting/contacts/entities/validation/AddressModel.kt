/*
 * Holds an address as plain strings plus a Country and optional CountryGroup, so validators can
 * read it field by field. fromAddress turns an Address into a model, replacing null strings with
 * "" and a missing country with the given default. getAddressField maps each AddressField to one
 * string, which lets callers loop over the enum. isUpdated compares against an earlier model, one
 * field at a time.
 */
package com.zenvonor.accounting.contacts.entities.validation

import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.validation.AddressModel.AddressField.*
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.CountryGroup
import app.attachment.addCountryPrefixFromCountry

/**
 * This class is separated to be used for validation purposes
 */

data class AddressModel(var street1: String = "",
                        var street2: String = "",
                        var city: String = "",
                        var region: String = "",
                        var postcode: String = "",
                        var country: Country,
                        var countryGroup: CountryGroup? = null
) {

    enum class AddressField {
        STREET1, STREET2, CITY, REGION, POSTCODE, COUNTRY
    }

    /**
     * COUNTRY yields the country's display string, not the id that countryCode returns.
     */
    fun getAddressField(field: AddressField): String {
        return when (field) {
            STREET1 -> street1
            STREET2 -> street2
            CITY -> city
            COUNTRY -> country.toDisplayString()
            POSTCODE -> postcode
            REGION -> region
        }
    }

    /**
     * Only the named field is compared, and countryGroup has no AddressField, so a change to
     * countryGroup alone never counts as an update.
     */
    fun isFieldUpdated(field: AddressField, originalModel: AddressModel): Boolean {
        when (field) {
            STREET1 -> if (street1 != originalModel.street1) return true
            STREET2 -> if (street2 != originalModel.street2) return true
            CITY -> if (city != originalModel.city) return true
            COUNTRY -> if (country != originalModel.country) return true
            POSTCODE -> if (postcode != originalModel.postcode) return true
            REGION -> if (region != originalModel.region) return true
        }

        return false
    }

    fun isUpdated(originalModel: AddressModel): Boolean {
        // Every field is compared before any checks the results, and the result is true when at
        // least one field differs.
        return AddressField.values().map { isFieldUpdated(it, originalModel) }.any { it }
    }

    val countryCode: String
        get() = country.id

    companion object {

        fun fromAddress(address: Address?, defaultCountry: Country): AddressModel {
            return address?.let {
                val countryWithGroup = when {
                    // With no country on the address, both the country and its group come from the
                    // default, and the address's own countryGroup is ignored.
                    address.country == null -> (defaultCountry) to CountryGroup.toCountryGroup(defaultCountry)
                    else -> {
                        // An explicit countryGroup wins; only when it is null is the group derived
                        // from the country.
                        val countryGroupProvided = address.countryGroup
                        (address.country!!) to (countryGroupProvided ?: CountryGroup.toCountryGroup(address.country!!))
                    }
                }

                val (country, countryGroup) = countryWithGroup
                // The region is passed through addCountryPrefixFromCountry with the same country
                // chosen above; a null region becomes "" without that call.
                AddressModel(
                        address.streetOne ?: "",
                        address.streetTwo ?: "",
                        address.city ?: "",
                        address.region?.let { addCountryPrefixFromCountry(it, address.country ?: defaultCountry) } ?: "",
                        address.postCode ?: "",
                        country,
                        countryGroup
                )
            } ?: empty(defaultCountry)
        }

        /**
         * Every string field is left "" and the group is derived from the default country.
         */
        fun empty(defaultCountry: Country): AddressModel {
            return AddressModel(
                    country = defaultCountry,
                    countryGroup = CountryGroup.toCountryGroup(defaultCountry))
        }
    }

}
