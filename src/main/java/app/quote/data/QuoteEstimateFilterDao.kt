/*
 * Declares queries over stored quotes and estimates: whether any exist, and a filtered list judged
 * against a given current date.
 */
package app.quote.data

import com.zenvonor.accounting.database.realm.RealmDao
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import org.threeten.bp.LocalDate
import quote.filter.SalesQuotesFilter

interface QuoteEstimateFilterDao: RealmDao {

    fun hasEstimates(): Boolean

    fun filterEstimates(filter: SalesQuotesFilter, dateNow: LocalDate): List<SalesQuoteEstimate>
}
