/*
 * Adds up the base-currency totals of the given sales quotes into one Double.
 */
package com.zenvonor.accounting.overview

import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import io.realm.RealmResults

object SalesQuoteTotalsMapper : (RealmResults<RealmSalesQuoteEstimate>) -> Double {
    override fun invoke(salesQuotes: RealmResults<RealmSalesQuoteEstimate>): Double {
        // An empty result set sums to 0.0; totals of 40.0 and 60.0 give 100.0.
        return salesQuotes.map { it.baseCurrencyTotalAmount }.sum()
    }
}
