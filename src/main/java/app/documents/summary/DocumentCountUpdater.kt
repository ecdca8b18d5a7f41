/*
 * Counts the open documents for a summary from four collections on the shared DocumentsSummary and
 * writes the number into the given MediatorLiveData each time it is invoked; until all four hold
 * values it writes nothing.
 */
package app.documents.summary

import androidx.lifecycle.MediatorLiveData
import api.impl.isSpain
import io.realm.RealmModel
import io.realm.RealmObject

class DocumentCountUpdater(
    private val queries: DocumentsSummary<*, *, *, *>,
    private val result: MediatorLiveData<Int>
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
        // With sizes 3, 2, 1 and 4, the count is 6, or 10 when countryCode.isSpain() holds.
        var count = openInvoices.size + invoiceQuickEntries.size + openCorrectives.size
        if (queries.countryCode.isSpain()) {
            count += creditNoteQuickEntries.size
        }
        result.value = count
    }
}
