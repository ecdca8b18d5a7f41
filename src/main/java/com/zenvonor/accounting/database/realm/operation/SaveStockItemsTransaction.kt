package com.zenvonor.accounting.database.realm.operation

import mappers.toRealm
import com.zenvonor.accounting.productservice.entities.ApiStockItem
import com.zenvonor.accounting.productservice.entities.RealmStockItem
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
        val realmItems = RealmList<RealmStockItem>()
        realmItems.addAll(stockItems.map { saver.mapper.mapStockItem(it, realm) })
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
