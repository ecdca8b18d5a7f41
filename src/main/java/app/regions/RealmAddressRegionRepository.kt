/*
 * Reads address regions from the given Realm. A country's regions are those whose id starts with
 * its code and a hyphen (for example "CA" matches "CA-ON"), sorted by displayAs.
 */
package app.regions

import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import io.realm.Realm
import io.realm.Sort

class RealmAddressRegionRepository(private val realm: Realm) : AddressRegionRepository {
    override fun getById(id: String): RealmAddressRegion? =
        realm.where(RealmAddressRegion::class.java).equalTo("id", id).findFirst()

    override fun findAddressRegions(countryCode: String): List<RealmAddressRegion> =
        realm.where(RealmAddressRegion::class.java).beginsWith("id", "$countryCode-")
            .sort("displayAs", Sort.ASCENDING).findAll()
}
