package contacts

import com.zenvonor.accounting.contacts.entities.RealmAddressRegion

/** The stored address regions (provinces, states, counties) that the address forms pick from. */
interface AddressRegionRepository {
    /** The region with the id (the country code, a dash and the region's own code), or null. */
    fun getById(id: String): RealmAddressRegion?

    /** The regions of one country, by name. */
    fun findAddressRegions(countryCode: String): List<RealmAddressRegion>
}
