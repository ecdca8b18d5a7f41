package app.documents.summary

import org.threeten.bp.LocalDateTime
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Query for the corrective repository: the corrective invoices overdue on the filter's day.
 */
class CreditNotesQuery<C : RealmModel>(
    private val queries: DocumentsSummary<*, C, *, *>
) : (LocalDateTime) -> RealmResults<C> {

    override fun invoke(it: LocalDateTime): RealmResults<C> {
        return queries.correctiveRepository.getOverdue(it.toLocalDate())
    }
}
