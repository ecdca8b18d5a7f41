/*
 * Serves as the merge action for DocumentsSummary.countLiveData and adds up the sizes of the
 * summary's four all-records result lists.
 */
package app.documents.summary

import androidx.lifecycle.MediatorLiveData
import io.realm.RealmResults

class InvoiceCountSumUpdater(
        private val documentsSummary: DocumentsSummary<*, *, *, *>,
        private val countResult: MediatorLiveData<Int>) : () -> Unit {

    override fun invoke() {
        val invoices = documentsSummary.invoicesLiveData.value as RealmResults<*>?
        val correctives = documentsSummary.correctivesLiveData.value as RealmResults<*>?
        val quickEntries = documentsSummary.quickEntriesLiveData.value as RealmResults<*>?
        val creditNotes = documentsSummary.creditNotesLiveData.value as RealmResults<*>?

        if (invoices != null && correctives != null && quickEntries != null && creditNotes != null) {
            // For example, 3 invoices, 1 corrective, 2 quick entries and 0 credit notes give 6.
            val sum = (invoices.size + correctives.size + quickEntries.size) + creditNotes.size

            // Reached only after all four lists have loaded, so a partial count is never posted.
            countResult.value = sum
        }
    }
}
