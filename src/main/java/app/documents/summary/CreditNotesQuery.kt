package app.documents.summary

import org.threeten.bp.LocalDateTime
import io.realm.e0_2
import io.realm.g0_2

/**
 * Query for the corrective repository; the LocalDateTime argument is ignored, so every trigger runs the same
 * search.
 */
class CreditNotesQuery(
    private val queries: DocumentsSummary<e0_2, e0_2, g0_2, g0_2>
) : (LocalDateTime) -> Any? {

    override fun invoke(it: LocalDateTime): Any? {
        return queries.correctiveRepository.search()
    }
}
