/*
 * Merge action for outstandingLiveData that adds the outstanding() amounts of open credit notes
 * and unpaid credit-note quick entries.
 */
package app.documents.summary

import androidx.lifecycle.MediatorLiveData
import com.zenvonor.accounting.database.realm.operation.outstanding
import io.realm.RealmResults

class OutstandingTotalUpdater(private val documentsSummary: DocumentsSummary<*, *, *, *>, private val outstandingResult: MediatorLiveData<Double>) : () -> Unit {

    override fun invoke() {

        val openCreditNotes = documentsSummary.openCreditNotes.value as RealmResults<*>?
        val creditNoteQuickEntries = documentsSummary.creditNoteQuickEntries.value as RealmResults<*>?

        if (openCreditNotes != null && creditNoteQuickEntries != null) {
            // outstanding() is the Realm results extension imported above; the sum is posted only
            // once both lists have loaded.
            val sum = (openCreditNotes.outstanding() + creditNoteQuickEntries.outstanding())

            outstandingResult.value = sum
        }
    }
}
