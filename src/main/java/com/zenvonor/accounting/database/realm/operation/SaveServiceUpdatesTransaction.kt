/*
 * Refreshes two flags on services already stored in Realm, inside the caller's transaction. Each
 * API service is matched by id, and a service with no stored match is skipped, never inserted.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.productservice.entities.ApiService
import com.zenvonor.accounting.productservice.entities.RealmService
import io.realm.Realm
import io.realm.kotlin.where

internal class SaveServiceUpdatesTransaction(private val services: List<ApiService>) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        services.forEach { apiService ->
            val realmService = realm.where<RealmService>().equalTo("id", apiService.id).findFirst()
            realmService?.let {
                // Skips the write when both flags already match, so unchanged services are not
                // rewritten.
                if (!(it.usedOnRecurringInvoice == apiService.usedOnRecurringInvoice &&
                            it.deletable == apiService.deletable)) {
                    // A null API value falls back to false here and to true for deletable on the
                    // next line.
                    it.usedOnRecurringInvoice = apiService.usedOnRecurringInvoice ?: false
                    it.deletable = apiService.deletable ?: true
                    realm.insertOrUpdate(it)
                }
            }
        }
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun saveServiceUpdatesAction(services: List<ApiService>, realm: Realm) = SaveServiceUpdatesTransaction(services).invoke(realm)
