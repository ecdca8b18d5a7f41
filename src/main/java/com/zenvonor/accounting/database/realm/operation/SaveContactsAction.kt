/*
 * Stores API contacts in the caller's transaction. Each is mapped against the same Realm, with
 * null results dropped. The mapped contacts are saved, then passed to updateCacheTimestamps.
 */
package com.zenvonor.accounting.database.realm.operation

import app.format.updateCacheTimestamps
import com.zenvonor.accounting.contacts.entities.ApiContact
import io.realm.Realm
import io.realm.RealmList

private class SaveContactsAction(
    private val contacts: List<ApiContact>,
    private val saver: RealmSaver
) :
    (Realm) -> Unit {
    override fun invoke(localRealm: Realm) {
        val value =
            RealmList(*contacts.mapNotNull { saver.mapper.toRealmContact(it, localRealm) }.toTypedArray())
        saver.save(value, localRealm)
        // Runs only after the save and covers only the contacts that were mapped.
        value.updateCacheTimestamps(localRealm)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveContactsAction(contacts: List<ApiContact>, realm: Realm) = SaveContactsAction(contacts, this).invoke(realm)
