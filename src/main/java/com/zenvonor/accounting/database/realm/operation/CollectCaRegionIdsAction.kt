/*
 * Collects the ids of every RealmAddressRegion whose id begins with "CA-" and hands them out
 * through a Ref.ObjectRef. addressRegionIdsForCaQuery creates the holder, runs the action at once
 * on the given Realm, then reads the list back, so the element is read only after invoke has
 * filled it.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import io.realm.Realm
import kotlin.jvm.internal.Ref

private class CollectCaRegionIdsAction(private val addressRegionsIds: Ref.ObjectRef<List<String>>) :
    (Realm) -> Unit {
    override fun invoke(localRealm: Realm) {
        // map copies the ids from the query results into a plain List.
        addressRegionsIds.element =
            localRealm.where(RealmAddressRegion::class.java).beginsWith("id", "CA-").findAll()
                .map { it.id }
    }
}

/** The ids of the Canadian address regions stored in this Realm (RealmSaver.getAddressRegionsIdsForCA). */
internal fun addressRegionIdsForCaQuery(realm: Realm): List<String> =
    Ref.ObjectRef<List<String>>().also { CollectCaRegionIdsAction(it).invoke(realm) }.element
