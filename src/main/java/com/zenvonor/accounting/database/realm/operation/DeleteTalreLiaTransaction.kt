package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.transactions.payment.entities.ApiTalreLia
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import io.realm.Realm

/**
 * Realm write callback that removes the stored contact payment row matching talreLia.id.
 */
class DeleteTalreLiaTransaction(private val sync: RealmLocalDataSync, private val talreLia: TalreLia) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.deleter.deleteById(talreLia.id, ApiTalreLia::class.java, realm)
    }
}
