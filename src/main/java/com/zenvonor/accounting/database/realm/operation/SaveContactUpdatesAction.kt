/*
 * Applies partial updates to contacts that already exist, without creating new ones. Each update
 * finds its contact by id, and a missing contact is skipped. Balance, the
 * unfinished-recurring-invoices flag and deletable are rewritten only when at least one of them
 * differs.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.contacts.entities.ApiContactUpdate
import com.zenvonor.accounting.contacts.entities.RealmContact
import io.realm.Realm

private class SaveContactUpdatesAction(
    private val contactUpdates: List<ApiContactUpdate>
) :
    (Realm) -> Unit {
    override fun invoke(localRealm: Realm) {
        contactUpdates.forEach { contactMini ->
            localRealm.where(RealmContact::class.java).equalTo(
                "id",
                contactMini.id
            ).findFirst()?.let {
                // Compares the raw nullable values. A null in the update differs from any stored
                // value, so it triggers a write that stores the default: stored balance 12.5 with
                // an update balance of null becomes 0.0.
                if (it.balance != contactMini.balance ||
                    it.hasUnfinishedRecurringInvoices != contactMini.hasUnfinishedRecurringInvoices ||
                    it.deletable != contactMini.deletable
                ) {
                    it.balance = contactMini.balance ?: 0.0
                    it.hasUnfinishedRecurringInvoices =
                        contactMini.hasUnfinishedRecurringInvoices ?: false
                    it.deletable = contactMini.deletable ?: false
                    // The contact came from a query on this Realm, and the write goes to that same
                    // Realm inside the caller's transaction.
                    localRealm.copyToRealmOrUpdate(it)
                }
            }
        }
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun saveContactUpdatesAction(contactUpdates: List<ApiContactUpdate>, realm: Realm) = SaveContactUpdatesAction(contactUpdates).invoke(realm)
