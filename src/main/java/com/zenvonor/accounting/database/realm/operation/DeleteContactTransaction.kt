/*
 * Given a Realm, asks the sync deleter to remove the ApiContact row whose id equals the contact's
 * id.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.contacts.entities.Contact
import io.realm.Realm

class DeleteContactTransaction(private val sync: RealmLocalDataSync, private val contact: Contact) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.deleter.deleteById(contact.id, ApiContact::class.java, realm)
    }
}
