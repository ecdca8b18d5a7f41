/*
 * Sums the outstanding() amounts of four document collections from the shared DocumentsSummary
 * into a MediatorLiveData<Double>, and skips the update while any of the four is still null.
 */
package app.documents.summary

import androidx.lifecycle.MediatorLiveData
import api.impl.isSpain
import com.zenvonor.accounting.database.realm.operation.outstanding
import io.realm.RealmModel
import io.realm.RealmObject

class DocumentTotalUpdater(
    private val queries: DocumentsSummary<*, *, *, *>,
    private val result: MediatorLiveData<Double>
) :
    () -> Unit {

    override fun invoke() {
        val openInvoices = queries.openInvoices.value
        val invoiceQuickEntries = queries.invoiceQuickEntries.value
        val openCorrectives = queries.openCorrectives.value
        val creditNoteQuickEntries = queries.creditNoteQuickEntries.value
        if (openInvoices == null || invoiceQuickEntries == null || openCorrectives == null || creditNoteQuickEntries == null) {
            return
        }

        var sum = 0.0
        sum += openInvoices.outstanding()
        sum += invoiceQuickEntries.outstanding()
        sum += openCorrectives.outstanding()
        // Credit-note quick entries are subtracted only when isSpain() holds: 100 + 50 + 30 gives
        // 180, and less 20 gives 160.
        if (queries.countryCode.isSpain()) {
            sum -= creditNoteQuickEntries.outstanding()
        }
        result.value = sum
    }
}
