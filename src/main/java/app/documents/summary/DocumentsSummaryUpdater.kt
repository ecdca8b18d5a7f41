/*
 * Merges seven totals and counts, each computed on its own in DocumentsSummary, into one
 * DocumentsSummary2 and publishes it to a MediatorLiveData, so observers get a single object
 * instead of seven values.
 */
package app.documents.summary

import androidx.lifecycle.MediatorLiveData
import io.realm.RealmModel
import io.realm.RealmObject

class DocumentsSummaryUpdater(private val queries: DocumentsSummary<*, *, *, *>, private val result: MediatorLiveData<DocumentsSummary2>) : () -> Unit {

    override fun invoke() {
        val totalAmount = queries.totalLiveData.value
        val totalCount = queries.totalCountLiveData.value
        val balanceAmount = queries.balanceLiveData.value
        val balanceCount = queries.balanceCountLiveData.value
        val outstandingTotal = queries.outstandingLiveData.value
        val outstandingCount = queries.outstandingCountLiveData.value
        val documentsCount = queries.countLiveData.value
        // Publishes nothing while any of the seven sources is null, so the previous value stays.
        // Only an invoke made after the last source has filled brings the result up to date.
        if (totalAmount == null || totalCount == null || balanceAmount == null || balanceCount == null || outstandingTotal == null || outstandingCount == null || documentsCount == null) return
        result.value = DocumentsSummary2(
            unpaidTotal = totalAmount,
            overdueTotal = balanceAmount,
            creditNotesTotal = outstandingTotal,
            unpaidAmount = totalCount,
            overdueAmount = balanceCount,
            creditNotesAmount = outstandingCount,
            documentsAmount = documentsCount)
    }
}
