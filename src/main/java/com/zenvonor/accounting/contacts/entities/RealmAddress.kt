/*
 * Persists an address as a Realm object keyed by id, with the sync state stored as a SyncStatus
 * ordinal. toAddressData turns the record into non-null strings and fills gaps in country and
 * region from an optional business.
 */
package com.zenvonor.accounting.contacts.entities

import app.contacts.address.AddressData
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.RealmCountry
import com.zenvonor.accounting.country.entities.RealmCountryGroup
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmAddress(
    @PrimaryKey
    open var id: String = "",
    open var sync: Int = SyncStatus.getDefault().ordinal,
    open var creationDate: Date = Date(),
    open var updateDate: Date = Date(),
    open var type: RealmAddressType? = null,
    open var streetOne: String? = null,
    open var streetTwo: String? = null,
    open var city: String? = null,
    open var region: String? = null,
    open var postCode: String? = null,
    open var country: RealmCountry? = null,
    open var countryGroup: RealmCountryGroup? = null
) : RealmObject() {
    /**
     * Type, country and country group are ignored, so an address with only a country set still
     * counts as empty.
     */
    fun isEmpty(): Boolean {
        return streetOne.isNullOrBlank()
                && streetTwo.isNullOrBlank()
                && postCode.isNullOrBlank()
                && region.isNullOrBlank()
                && city.isNullOrBlank()
    }

    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }

    fun toAddressData(business: RealmBusiness? = null) = AddressData(
        street1 = streetOne.orEmpty(),
        street2 = streetTwo.orEmpty(),
        city = city.orEmpty(),
        region = run {
            // The country code comes from the address, then from the business, then falls back to
            // empty text.
            val country = country?.id ?: business?.countryCode ?: ""
            // US and CA addresses without a region take the business region when in the same country
            if (listOf(Country.Code.US.name, Country.Code.CA.name).contains(country) && region.isNullOrEmpty()
                && country == business?.countryCode)
                business?.region
            else
                region
        }.orEmpty(),
        postcode = postCode.orEmpty(),
        countryId = country?.id ?: business?.countryCode ?: "",
        countryName = country?.name ?: business?.countryName ?: ""
    )
}
