package app.documents.summary

import androidx.lifecycle.MediatorLiveData
import api.impl.isSpain
import io.realm.RealmModel
import io.realm.RealmObject

/**
 * Counts open documents; credit note quick entries are included only for Spain.
 */
class DocumentCountUpdater(
    private val queries: DocumentsSummary<RealmModel, RealmModel, RealmObject, RealmObject>,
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
