package app.documents.summary

import org.threeten.bp.LocalDateTime
import io.realm.RealmModel
import io.realm.RealmObject

/**
 * Query for the invoice repository; the LocalDateTime argument is ignored.
 */
class UnpaidQuery(private val queries: DocumentsSummary<RealmModel, RealmModel, RealmObject, RealmObject>) :
    (LocalDateTime) -> Any? {
    override fun invoke(it: LocalDateTime): Any? {
        return queries.invoiceRepository.search()
    }
}
