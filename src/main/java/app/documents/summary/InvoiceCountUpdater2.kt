/*
 * Publishes the combined size of the invoices and correctives sources, so 5 and 2 give 7; while
 * either is null, the result keeps its previous value.
 */
package app.documents.summary

import androidx.lifecycle.MediatorLiveData
import io.realm.RealmModel
import io.realm.RealmObject

class InvoiceCountUpdater2(
    private val queries: DocumentsSummary<*, *, *, *>,
    private val result: MediatorLiveData<Int>
) :
    () -> Unit {

    override fun invoke() {
        val invoices = queries.invoicesSource.value
        val correctives = queries.correctivesSource.value
        if (invoices == null || correctives == null) return
        result.value = invoices.size + correctives.size
    }
}
