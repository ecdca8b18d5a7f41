package contacts

import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.database.realm.RealmRepository
import io.realm.Realm
import io.realm.Sort

/** A region's id begins with its country's code, so one country's regions are the ids with that prefix. */
open class RegionRepository(realm: Realm) : RealmRepository<RealmAddressRegion>(realm), AddressRegionRepository {

    override fun realmClass(): Class<RealmAddressRegion> = RealmAddressRegion::class.java

    override fun findAddressRegions(countryCode: String): List<RealmAddressRegion> =
        realm.where(RealmAddressRegion::class.java)
            .beginsWith("id", countryCode)
            .sort("displayAs", Sort.ASCENDING)
            .findAll()
}
