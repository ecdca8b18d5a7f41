/*
 * Used for outstandingCountLiveData: it counts open credit notes plus unpaid credit-note quick
 * entries.
 */
package app.documents.summary

import androidx.lifecycle.MediatorLiveData
import io.realm.RealmResults

class InvoiceCountUpdater(private val documentsSummary: DocumentsSummary<*, *, *, *>, private val countResult: MediatorLiveData<Int>) : () -> Unit {

    override fun invoke() {

        val openCreditNotes = documentsSummary.openCreditNotes.value as RealmResults<*>?
        val creditNoteQuickEntries = documentsSummary.creditNoteQuickEntries.value as RealmResults<*>?

        if (openCreditNotes != null && creditNoteQuickEntries != null) {
            // For example, 2 open credit notes and 3 quick entries give 5; nothing is posted while
            // either list is still null.
            val sum = (openCreditNotes.size + creditNoteQuickEntries.size)

            countResult.value = sum
        }
    }
}
