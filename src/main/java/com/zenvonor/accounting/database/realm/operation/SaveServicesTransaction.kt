/*
 * Maps API services to Realm service records through the saver's mapper. It saves them through the
 * saver in the caller's transaction and then updates cache timestamps from the saved list.
 */
package com.zenvonor.accounting.database.realm.operation

import app.format.updateCacheTimestamps
import com.zenvonor.accounting.productservice.entities.ApiService
import com.zenvonor.accounting.productservice.entities.RealmService
import io.realm.Realm
import io.realm.RealmList

internal class SaveServicesTransaction(private val services: List<ApiService>,
                                       private val saver: RealmSaver) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val realmServices = RealmList<RealmService>()
        realmServices.addAll(services.map { saver.mapper.toRealmService(it, realm) })
        saver.save(realmServices, realm)
        // Unlike the sales quote save, this is called without an entity kind.
        realmServices.updateCacheTimestamps(realm)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveServicesAction(services: List<ApiService>, realm: Realm) = SaveServicesTransaction(services, this).invoke(realm)
