/*
 * Adds the outstanding() amounts of the invoices and correctives sources into a
 * MediatorLiveData<Double>, and does nothing while either source is null.
 */
package app.documents.summary

import androidx.lifecycle.MediatorLiveData
import com.zenvonor.accounting.database.realm.operation.outstanding
import io.realm.RealmModel
import io.realm.RealmObject

class OutstandingTotalUpdater2(
    private val queries: DocumentsSummary<*, *, *, *>,
    private val result: MediatorLiveData<Double>
) : () -> Unit {

    override fun invoke() {
        val invoices = queries.invoicesSource.value
        val correctives = queries.correctivesSource.value
        if (invoices == null || correctives == null) return

        val invoicesOutstanding = invoices.outstanding()
        val correctivesOutstanding = correctives.outstanding()
        // Correctives are added here, not subtracted as in the Spain branch of
        // DocumentTotalUpdater, so 120.0 and 15.0 give 135.0.
        result.value = invoicesOutstanding + correctivesOutstanding
    }
}
