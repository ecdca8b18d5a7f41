package app.documents.summary

import org.threeten.bp.LocalDateTime
import io.realm.RealmModel
import io.realm.RealmObject

/**
 * Query for the corrective repository; the LocalDateTime argument is ignored, so every trigger runs the same
 * search.
 */
class CreditNotesQuery(
    private val queries: DocumentsSummary<RealmModel, RealmModel, RealmObject, RealmObject>
) : (LocalDateTime) -> Any? {

    override fun invoke(it: LocalDateTime): Any? {
        return queries.correctiveRepository.search()
    }
}
