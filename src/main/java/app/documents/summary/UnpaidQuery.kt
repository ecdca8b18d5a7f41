package app.documents.summary

import cp.f_2
import io.realm.e0_2
import io.realm.g0_2

/**
 * Query for the invoice repository; the f_2 argument is ignored.
 */
class UnpaidQuery(private val queries: DocumentsSummary<e0_2, e0_2, g0_2, g0_2>) :
    (f_2) -> Any? {
    override fun invoke(it: f_2): Any? {
        return queries.invoiceRepository.search()
    }
}
