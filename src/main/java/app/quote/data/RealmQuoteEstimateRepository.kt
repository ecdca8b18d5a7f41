/*
 * Looks up stored RealmSalesQuoteEstimate rows as live RealmResults, splitting quotes from
 * estimates by the isEstimate flag. findQuotes and findEstimates share one query builder,
 * searchQuotes adds free-text matching, and findExpired lists recently expired documents. Where a
 * call returns findAllAsync results, Realm fills them in later, so callers see them empty until
 * loaded.
 */
package app.quote.data

import app.analytics.DateFormatter
import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.database.realm.operation.matchDefaultDocumentFields
import com.zenvonor.accounting.database.realm.operation.matchQuoteFields
import com.zenvonor.accounting.database.realm.operation.sortByDate
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import org.threeten.bp.LocalDate
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import data.realm.RealmQueryFactory

internal class RealmQuoteEstimateRepository(
    realm: Realm
) : RealmRepository<RealmSalesQuoteEstimate>(realm),
    QuoteEstimateRepository {

    override fun realmClass(): Class<RealmSalesQuoteEstimate> {
        return RealmSalesQuoteEstimate::class.java
    }

    fun queryQuotes(
        isEstimate: Boolean,
        sorted: Boolean
    ): RealmResults<RealmSalesQuoteEstimate> {

        val query = RealmQueryFactory.createQuery(
            realm,
            realm,
            RealmSalesQuoteEstimate::class.java
        )
        query.equalTo("isEstimate", isEstimate)
        // sorted sets both order and loading: date-sorted and asynchronous, or unsorted and loaded
        // at once.
        return if (sorted) query.sortByDate().findAllAsync() else query.findAll()
    }

    override fun findQuotes(sorted: Boolean): RealmResults<RealmSalesQuoteEstimate> {
        return queryQuotes(isEstimate = false, sorted = sorted)
    }

    override fun findEstimates(sorted: Boolean): RealmResults<RealmSalesQuoteEstimate> {
        return queryQuotes(isEstimate = true, sorted = sorted)
    }

    override fun searchQuotes(
        isEstimate: Boolean,
        searchText: String,
        sorted: Boolean
    ): RealmResults<RealmSalesQuoteEstimate> {

        // The group keeps the OR of the two field matches inside the isEstimate condition, giving
        // isEstimate AND (document fields OR quote fields).
        val query = RealmQueryFactory
            .createQuery(realm, realm, RealmSalesQuoteEstimate::class.java)
            .apply {
                equalTo("isEstimate", isEstimate)
                and()
                beginGroup()
            }
            .let { it.matchDefaultDocumentFields(searchText) }
            .apply {
                or()
            }
            .let { query -> query.matchQuoteFields(searchText) }
            .apply {
                endGroup()
                and()
            }.let { query -> query.sortByDate() }

        // Results are date-sorted either way; here sorted only picks asynchronous over immediate
        // loading.
        return if (sorted) query.findAllAsync() else query.findAll()
    }

    /**
     * Lists EXPIRED documents whose expiry is no more than 30 days before date, always loaded
     * asynchronously.
     */
    internal fun findExpired(date: LocalDate): RealmResults<RealmSalesQuoteEstimate> {

        realm.checkIfValid()
        val query: RealmQuery<RealmSalesQuoteEstimate> = RealmQuery(
            realm,
            RealmSalesQuoteEstimate::class.java
        )
        query.and()
        query.equalTo("status", QuoteDocumentStatus.EXPIRED.name, Case.SENSITIVE)
        query.and()
        query.greaterThanOrEqualTo("expiryDateValue", DateFormatter.toDateValue(date.minusDays(30)))
        return query.findAllAsync()
    }
}
