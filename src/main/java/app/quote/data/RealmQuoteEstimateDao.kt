/*
 * Reads stored quotes and estimates from a Realm, either to check that any exist or to list those
 * matching a SalesQuotesFilter. filterEstimates adds a condition for the type, one for the status
 * and one for an expiry window, joining them with and(). It then sorts newest first and maps the
 * Realm rows to SalesQuoteEstimate DTOs.
 */
package app.quote.data

import app.analytics.DateFormatter
import app.format.RealmDtoMapper
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.documents.quote.screens.filter.QuoteEstimateType
import com.zenvonor.accounting.documents.quote.screens.filter.SalesQuoteStatusFilter
import org.threeten.bp.LocalDate
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import quote.filter.SalesQuotesFilter
import data.realm.RealmQueryFactory

class RealmQuoteEstimateDao(
    override val realm: Realm
) : QuoteEstimateFilterDao {

    /**
     * Counts every row of the mapped model class, quotes and estimates alike, so any stored quote
     * makes this true; checkIfValid makes a closed Realm fail before the query is built.
     */
    override fun hasEstimates(): Boolean {

        val modelClass = RealmDtoMapper.realmClassOf(SalesQuoteEstimate::class.java)

        realm.checkIfValid()
        return RealmQuery(realm, modelClass).count() > 0
    }

    override fun filterEstimates(
        filter: SalesQuotesFilter,
        dateNow: LocalDate
    ): List<SalesQuoteEstimate> {

        val modelClass = RealmDtoMapper.realmClassOf(SalesQuoteEstimate::class.java)

        val query = RealmQueryFactory.createQuery(realm, realm, modelClass)

        // Set once a condition is on the query, so the next one needs a join first
        var addCondition = false

        // All adds no condition; Estimates matches isEstimate true and any other type matches
        // false.
        if (filter.type != QuoteEstimateType.All) {
            query.equalTo(
                "isEstimate",
                filter.type == QuoteEstimateType.Estimates
            )
            addCondition = true
        }

        if (filter.quoteStatus != SalesQuoteStatusFilter.None) {
            if (addCondition) {
                query.and()
            }

            // AboutToExpire and Pending both map to pending.
            val status = when (filter.quoteStatus) {
                SalesQuoteStatusFilter.AboutToExpire,
                SalesQuoteStatusFilter.Pending -> {
                    QuoteDocumentStatus.PENDING.name
                }

                SalesQuoteStatusFilter.Converted -> {
                    QuoteDocumentStatus.CONVERTED.name
                }

                SalesQuoteStatusFilter.Declined -> {
                    QuoteDocumentStatus.DECLINED.name
                }

                SalesQuoteStatusFilter.Expired,
                SalesQuoteStatusFilter.RecentlyExpired -> {
                    QuoteDocumentStatus.EXPIRED.name
                }

                // Unreachable because None is excluded above; the branch keeps the when
                // exhaustive.
                SalesQuoteStatusFilter.None -> {
                    throw IllegalStateException()
                }
            }
            query.and()
            query.equalTo("status", status, Case.SENSITIVE)
            addCondition = true
        }

        // AboutToExpire keeps pending quotes whose expiry is on or before a bound: with the period
        // 7 the else branch runs, and minusDays(-7) gives seven days after dateNow.
        if (filter.quoteStatus == SalesQuoteStatusFilter.AboutToExpire) {
            val dateTimePeriod: Long = 7
            val date: LocalDate =
                if (dateTimePeriod < 0L) {
                    dateNow.plusDays(dateTimePeriod)
                } else {
                    dateNow.minusDays(-dateTimePeriod)
                }
            if (addCondition) {
                query.and()
            }
            query.lessThanOrEqualTo("expiryDateValue", DateFormatter.toDateValue(date))
        } else if (filter.quoteStatus == SalesQuoteStatusFilter.RecentlyExpired) {
            if (addCondition) {
                query.and()
            }
            // RecentlyExpired pairs the EXPIRED status with an expiry no more than 30 days before
            // dateNow.
            query.greaterThanOrEqualTo("expiryDateValue", DateFormatter.toDateValue(dateNow.minusDays(30)))
        }

        // Newest date comes first, and creationDate breaks ties in the same order.
        val sortOrder: Sort = Sort.DESCENDING
        query.sort("date", sortOrder, "creationDate", sortOrder)

        // filterIsInstance drops any mapped item that is not a SalesQuoteEstimate.
        return RealmDtoMapper.realmListToDtos(query.findAll())
            .filterIsInstance(SalesQuoteEstimate::class.java)
    }
}
