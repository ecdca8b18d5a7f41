package app.documents.summary

import org.threeten.bp.LocalDateTime
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Query for the invoice repository: the invoices overdue on the filter's day.
 */
class UnpaidQuery<I : RealmModel>(private val queries: DocumentsSummary<I, *, *, *>) :
    (LocalDateTime) -> RealmResults<I> {
    override fun invoke(it: LocalDateTime): RealmResults<I> {
        return queries.invoiceRepository.getOverdue(it.toLocalDate())
    }
}
