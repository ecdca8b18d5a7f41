/*
 * Maps API sales quotes to Realm quote records and writes them in a Realm transaction the caller
 * already holds. Each quote goes through the saver's mapper, the list goes to the log hook, the
 * saver saves it, and then the cache timestamp for updated sales quotes is refreshed from it.
 */
package com.zenvonor.accounting.database.realm.operation

import app.format.updateCacheTimestamps
import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import io.realm.Realm
import io.realm.RealmList

internal class SaveSalesQuotesTransaction(private val quotes: List<ApiSalesQuote>,
                                          private val saver: RealmSaver) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val realmQuotes = RealmList<RealmSalesQuoteEstimate>()
        realmQuotes.addAll(quotes.map { saver.mapper.toRealmSalesQuoteEstimate(it, realm) })
        logSalesQuotes(realmQuotes)
        saver.save(realmQuotes, realm)
        // Comes after the save, so if the save throws, the timestamp is never moved.
        realmQuotes.updateCacheTimestamps(realm, CacheTimestamps.Entity.UpdatedSalesQuotes)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveSalesQuotesAction(quotes: List<ApiSalesQuote>, realm: Realm) = SaveSalesQuotesTransaction(quotes, this).invoke(realm)
