/*
 * Stores API contact payments of type ApiTalreLia in the caller's transaction. Each is mapped with
 * toRealmTalreLia against the same Realm, with null results dropped. The mapped list is logged,
 * saved, and passed to updateCacheTimestamps.
 */
package com.zenvonor.accounting.database.realm.operation

import app.format.updateCacheTimestamps
import com.zenvonor.accounting.transactions.payment.entities.ApiTalreLia
import io.realm.Realm
import io.realm.RealmList

private class SaveContactPaymentsAction(
    private val contactPayments: List<ApiTalreLia>,
    private val saver: RealmSaver
) :
    (Realm) -> Unit {
    override fun invoke(localRealm: Realm) {
        val value =
            RealmList(*contactPayments.mapNotNull { saver.mapper.toRealmTalreLia(it, localRealm) }
                .toTypedArray())
        logContactPayments(value)
        saver.save(value, localRealm)
        // Uses the mapped list, so payments that were dropped leave the timestamps untouched.
        value.updateCacheTimestamps(localRealm)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveContactPaymentsAction(contactPayments: List<ApiTalreLia>, realm: Realm) = SaveContactPaymentsAction(contactPayments, this).invoke(realm)
