/*
 * Declares Realm lookups of quotes and estimates, split by the isEstimate flag, plus free-text
 * search. The sorted flag affects ordering or loading, as each implementation decides.
 */
package app.quote.data

import app.data.access.DtoQuery
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import io.realm.RealmResults

interface QuoteEstimateRepository: DtoQuery<RealmSalesQuoteEstimate> {

    fun findQuotes(sorted: Boolean): RealmResults<RealmSalesQuoteEstimate>

    fun findEstimates(sorted: Boolean): RealmResults<RealmSalesQuoteEstimate>

    fun searchQuotes(
        isEstimate: Boolean,
        searchText: String,
        sorted: Boolean
    ): RealmResults<RealmSalesQuoteEstimate>
}
