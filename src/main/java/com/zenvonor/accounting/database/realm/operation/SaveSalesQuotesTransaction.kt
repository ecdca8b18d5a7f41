package com.zenvonor.accounting.database.realm.operation

import app.format.updateCacheTimestamps
import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuote
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import io.realm.Realm
import io.realm.RealmList

/**
 * Maps each API quote into a realm-bound RealmSalesQuote, saves the batch, then advances the
 * UpdatedSalesQuotes cache timestamp.
 */
internal class SaveSalesQuotesTransaction(private val quotes: List<ApiSalesQuote>,
                                          private val saver: RealmSaver) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val realmQuotes = RealmList<RealmSalesQuote>()
        realmQuotes.addAll(quotes.map { saver.mapper.mapSalesQuote(it, realm) })
        logSalesQuotes(realmQuotes)
        saver.save(realmQuotes, realm)
        // Runs after the save so the timestamp only moves once the quotes are written in this
        // transaction.
        realmQuotes.updateCacheTimestamps(realm, CacheTimestamps.Entity.UpdatedSalesQuotes)
    }
}
