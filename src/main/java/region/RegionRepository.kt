package region

import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

/**
 * The stored address regions as live query results, for the profile screens.
 */
class RegionRepository(private val realm: Realm) {

    /** The regions of one country (ids "<code>-..."), by display name. */
    fun queryAllAddressRegions(countryCode: String): RealmResults<RealmAddressRegion> =
        realm.where(RealmAddressRegion::class.java).beginsWith("id", "$countryCode-")
            .sort("displayAs", Sort.ASCENDING).findAll()
}
