/*
 * Maps a sales quote result set to how many quotes it holds; an empty set gives 0.
 */
package com.zenvonor.accounting.overview

import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import io.realm.RealmResults

object SalesQuoteCountMapper : (RealmResults<RealmSalesQuoteEstimate>) -> Int {
    override fun invoke(salesQuotes: RealmResults<RealmSalesQuoteEstimate>): Int {
        return salesQuotes.size
    }
}
