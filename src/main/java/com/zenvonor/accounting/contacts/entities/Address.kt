package com.zenvonor.accounting.contacts.entities

import app.contacts.address.AddressData
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.CountryGroup
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID.randomUUID

/**
 * Address of a contact.
 *
 * @param id               [Address] Id.
 * @param sync             The enum [SyncStatus] representing the current [Address] sync status.
 * @param type             The enum [AddressType] representing the type of [Address].
 * @param streetOne        The first part of the street name.
 * @param streetTwo        The second part of the street name.
 * @param city             The city component of the [Address].
 * @param region           The region component of the [Address].
 * @param postCode         The postcode component of the [Address].
 * @param country          The [Country] component of the [Address].
 * @param countryGroup     The [CountryGroup] component of the [Address].
*/
data class Address(

    override var id                      : String             = "fakefake" + randomUUID().toString().substring(8),
    override var sync                    : SyncStatus         = SyncStatus.getDefault(),

    val type                             : AddressType?       = null,

    var streetOne                        : String?            = "",
    var streetTwo                        : String?            = "",
    var city                             : String?            = "",
    var region                           : String?            = "",
    var postCode                         : String?            = "",

    var country                          : Country?           = null,
    var countryGroup                     : CountryGroup?      = null,

) : Dto {

    /** Returns true if the street, postcode, region and city fields are all null or blank. **/
    fun isEmpty() = (streetOne == null || streetOne.isNullOrBlank()) &&
            (streetTwo == null || streetTwo.isNullOrBlank()) &&
            (postCode == null || postCode.isNullOrBlank()) &&
            (region == null || region.isNullOrBlank()) &&
            (city == null || city.isNullOrBlank())


    /** Returns the opposite of [isEmpty].**/
    fun isNotEmpty() = isEmpty().not()

    /** Converts [Address] to [AddressData]. **/
    fun toAddressData(): AddressData = AddressData(
        street1 = streetOne ?: "",
        street2 = streetTwo ?: "",
        city = city ?: "",
        region = region ?: "",
        postcode = postCode ?: "",
        countryId = country?.id ?: "",
        countryName = country?.name ?: "",
    )

    /** Returns the flattened address. */
    override fun toDisplayString(): String = "$streetOne $streetTwo $city $country $postCode"

    companion object {

        /**
         * Builds a new Address from AddressData, so each call gets a freshly generated id and the
         * default sync status, and type stays null. A round trip through toAddressData does not
         * keep the original id, sync or type.
         */
        fun fromAddressData(data: AddressData): Address {
            // The country is rebuilt from countryId alone, so data.countryName is not carried
            // over; any other Country fields take whatever Country's constructor gives them.
            val country = Country(data.countryId)
            // countryGroup is derived from the country built above rather than read from data, so
            // it always follows countryId. The street, city, region and postcode values are copied
            // as given, and isEmpty treats blank strings the same as null.
            return Address(
                streetOne = data.street1,
                streetTwo = data.street2,
                city = data.city,
                region = data.region,
                postCode = data.postcode,
                country = country,
                countryGroup = CountryGroup.toCountryGroup(country),
            )
        }
    }
}
