package com.zenvonor.accounting.database.realm.operation

import app.format.updateCacheTimestamps
import com.zenvonor.accounting.documents.quote.entities.ApiSalesEstimate
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import io.realm.Realm
import io.realm.RealmList

/**
 * Maps the API sales estimates to Realm entities, saves them and updates the
 * cache timestamp of the updated sales estimates.
 */
internal class SaveSalesEstimatesAction(
    private val estimates: List<ApiSalesEstimate>,
    private val saver: RealmSaver
) : (Realm) -> Unit {
    /**
     * Estimates are mapped to RealmSalesQuoteEstimate through the saver's mapper, using this Realm
     * for lookups.
     */
    override fun invoke(realm: Realm) {
        val realmEstimates = RealmList<RealmSalesQuoteEstimate>()
        realmEstimates.addAll(
                estimates.map { saver.mapper.toRealmSalesQuoteEstimate(it, realm) })
        logSalesQuotes(realmEstimates)
        saver.save(realmEstimates, realm)
        // Unlike the other save actions, this passes CacheTimestamps.Entity.UpdatedSalesEstimates
        // explicitly, so that specific timestamp entity is the one recorded.
        realmEstimates.updateCacheTimestamps(realm, CacheTimestamps.Entity.UpdatedSalesEstimates)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveSalesEstimatesAction(estimates: List<ApiSalesEstimate>, realm: Realm) = SaveSalesEstimatesAction(estimates, this).invoke(realm)
