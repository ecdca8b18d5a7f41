package app.documents.summary

import androidx.lifecycle.MediatorLiveData
import api.impl.isSpain
import io.realm.e0_2
import io.realm.g0_2

/**
 * Counts open documents; credit note quick entries are included only for Spain.
 */
class DocumentCountUpdater(
    private val queries: DocumentsSummary<e0_2, e0_2, g0_2, g0_2>,
    private val result: MediatorLiveData<Int>
) :
    () -> Unit {

    override fun invoke() {
        val openInvoices = queries.openInvoicesSource.value
        val invoiceQuickEntries = queries.invoiceQuickEntriesSource.value
        val openCorrectives = queries.openCorrectivesSource.value
        val creditNoteQuickEntries = queries.creditNoteQuickEntriesSource.value
        if (openInvoices == null || invoiceQuickEntries == null || openCorrectives == null || creditNoteQuickEntries == null) {
            return
        }
        // Example: 3 open invoices, 2 invoice quick entries and 1 open corrective give 6, or 6
        // plus the credit note entries for Spain.
        var count = openInvoices.size + invoiceQuickEntries.size + openCorrectives.size
        if (queries.countryCode.isSpain()) {
            count += creditNoteQuickEntries.size
        }
        result.value = count
    }
}
