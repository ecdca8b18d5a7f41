/*
 * Given a Realm, asks the sync deleter to remove the ApiBankAccount row whose id equals the
 * account's id.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.account.entities.ApiBankAccount
import io.realm.Realm

class DeleteAccountTransaction(private val sync: RealmLocalDataSync, private val account: Account) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.deleter.deleteById(account.id, ApiBankAccount::class.java, realm)
    }
}
