/*
 * Given a Realm, asks the sync deleter to remove the ApiService row whose id equals the service's
 * id.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.productservice.entities.ApiService
import com.zenvonor.accounting.productservice.entities.Service
import io.realm.Realm

class DeleteServiceTransaction(private val sync: RealmLocalDataSync, private val service: Service) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.deleter.deleteById(service.id, ApiService::class.java, realm)
    }
}
