package app.regions

import com.zenvonor.accounting.contacts.entities.RealmAddressRegion

/**
 * The address regions (provinces, states) stored for the countries. A region's id carries its
 * country as a prefix, e.g. "CA-ON".
 */
interface AddressRegionRepository {
    fun getById(id: String): RealmAddressRegion?

    /**
     * The regions of the country, in display order.
     */
    fun findAddressRegions(countryCode: String): List<RealmAddressRegion>
}
