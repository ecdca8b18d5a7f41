/*
 * Deletes one DTO from the local store on the background dispatcher, then reports the outcome to
 * the callback on the main dispatcher. Only SalesQuoteEstimate is handled; any other type throws
 * UnsupportedOperationException, which ends in onFailure. Cancellation is only logged, so neither
 * callback runs in that case.
 */
package app.sync2

import android.util.Log
import app.remote.AccountingStore
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Dto
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Deletes the specified DTO from the local store.
 */
@Suppress("SwallowedException")
internal suspend fun deleteLocal(
    syncManager: SyncManager,
    item: Dto,
    repository: AccountingStore,
    callback: AccountingStore.SaveCallback
) {
    try {
        withContext(syncManager.dispatchers.getDispatcher()) {
            when (item) {
                is SalesQuoteEstimate ->
                    repository.deleteLocalQuoteEstimate(item)

                else ->
                    throw UnsupportedOperationException(
                        "Local delete of class of type " +
                                "${item.javaClass.simpleName} is not supported."
                    )
            }
        }

        // Reached only when the delete returned without throwing, so onSuccess never follows a
        // failed or unsupported delete.
        withContext(syncManager.dispatchers.getMainDispatcher()) {
            callback.onSuccess(item)
        }
    } catch (ex: Exception) {
        // Cancellation is told apart from other failures: it logs at debug level and skips the
        // callback.
        when (ex) {
            is CancellationException ->
                Log.d(SyncManager.TAG, "Local delete has been cancelled.")
            else ->
                withContext(syncManager.dispatchers.getMainDispatcher()) {
                    // Any other exception switches to the main dispatcher, logs the message and
                    // stack trace, then passes the same item and exception to onFailure.
                    val message = ex.message
                    ex.printStackTrace()
                    Log.e(SyncManager.TAG, "Local delete failed with exception:$message\n${Log.getStackTraceString(ex)}")
                    callback.onFailure(item, ex)
                }
        }
    }
}
