/*
 * Writes one Realm object, either through copyToRealmOrUpdate or, when the flag is set, through
 * the object's own SupportsCascadeDelete.insertOrUpdate.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import io.realm.Realm
import io.realm.RealmModel

private class SaveEntityAction(
    private val supportsCascadeDelete: Boolean,
    private val entity: RealmModel
) :
    (Realm) -> Unit {
    override fun invoke(localRealm: Realm) {
        if (!supportsCascadeDelete) {
            // If the flag is set, the entity must implement SupportsCascadeDelete, or the cast
            // below throws.
            localRealm.copyToRealmOrUpdate(entity)
        } else {
            (entity as SupportsCascadeDelete).insertOrUpdate(
                localRealm
            )
        }
    }
}
