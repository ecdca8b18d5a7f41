/*
 * Writes a list of Realm objects in one of two ways. Without the flag, a single
 * copyToRealmOrUpdate handles the whole list. With it, each element is cast to
 * SupportsCascadeDelete and runs its own insertOrUpdate.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel

private class SaveEntitiesAction(
    private val supportsCascadeDelete: Boolean,
    private val entities: RealmList<RealmModel>
) :
    (Realm) -> Unit {
    override fun invoke(localRealm: Realm) {
        if (!supportsCascadeDelete) {
            localRealm.copyToRealmOrUpdate(entities)
        } else {
            // Every element must implement SupportsCascadeDelete, or the cast throws
            // ClassCastException.
            entities.forEach {
                (it as SupportsCascadeDelete)
                    .insertOrUpdate(localRealm)
            }
        }
    }
}
