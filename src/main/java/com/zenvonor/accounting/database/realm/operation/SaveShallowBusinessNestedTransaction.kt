/*
 * Stores a business record in Realm with shallow changes only, inside the caller's transaction.
 * The existing record is looked up by apiBusiness.id. If it is found, only its name changes, to
 * displayAs, and only when displayAs is non-null. Otherwise a new record is mapped from business,
 * flagged current when its id equals the saver's current business id, and saved.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.profile.entities.ApiBusiness
import com.zenvonor.accounting.profile.entities.RealmBusiness
import io.realm.Realm

internal class SaveShallowBusinessNestedTransaction(private val apiBusiness: ApiBusiness,
                                                    private val business: ApiBusiness,
                                                    private val saver: RealmSaver) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        // --- GET
        val realmBusiness = RealmBusiness.getById(apiBusiness.id, realm)
        if (realmBusiness != null) {
            // UPDATE DISPLAY AS
            business.displayAs?.let {
                realmBusiness.name = it
            }
        }
        else {
            // INSERT
            val newRealmBusiness = saver.mapper.toRealmBusiness(business)
            newRealmBusiness.current = newRealmBusiness.id == saver.currentBusinessId
            saver.save(newRealmBusiness, realm)
        }
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveShallowBusinessAction(business: ApiBusiness, realm: Realm) = SaveShallowBusinessNestedTransaction(business, business, this).invoke(realm)
