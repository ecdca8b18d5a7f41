package com.zenvonor.accounting.database.realm.operation

import app.format.toRealmCacheTimestamps as toRealm
import com.zenvonor.accounting.productservice.entities.ApiStockItem
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.latestStockTimestamp
import io.realm.Realm
import io.realm.RealmList

/**
 * Saves stock items, then records the newest stock timestamp only if it moved past
 * currentStockTimestamp.
 */
internal class SaveStockItemsTransaction(private val stockItems: List<ApiStockItem>,
                                         private val saver: RealmSaver,
                                         private val currentStockTimestamp: CacheTimestamps) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val realmItems = RealmList<RealmProduct>()
        realmItems.addAll(stockItems.map { saver.mapper.toRealmStockItem(it, realm) })
        saver.save(realmItems, realm)
        // Derived from the current timestamp and the incoming items; with an empty list the stock
        // timestamp is not changed.
        val maxTimestamp = currentStockTimestamp.latestStockTimestamp(stockItems)
        // Only insert if the latest timestamp differs from the current one;
        // if it is the same, there is nothing new to record
        if (maxTimestamp.timestamp != currentStockTimestamp.timestamp) {
            val realmTimestamp = maxTimestamp.toRealm()
            realm.insertOrUpdate(realmTimestamp)
        }
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveStockItemsAction(stockItems: List<ApiStockItem>, realm: Realm, currentStockTimestamp: CacheTimestamps) = SaveStockItemsTransaction(stockItems, this, currentStockTimestamp).invoke(realm)
