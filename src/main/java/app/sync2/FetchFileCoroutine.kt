/*
 * Downloads a user file into a local path on the IO dispatcher and reports back to the listener on
 * the main dispatcher. Cancellation is only logged and no listener method runs. API errors pass
 * their own error to onError. Any other exception is converted and recorded in analytics first.
 */
package app.sync2

import app.analytics.logError
import accounting.sync.toAppErrorWithDefaults
import android.util.Log
import app.remote.AccountingStore
import com.zenvonor.accounting.api.errors.ApiRequestErrorException
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.attachments.entities.UserFile
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun runFetchFile(
    manager: SyncManager,
    service: AccountingStore,
    file: UserFile,
    intoPath: String,
    callback: DocumentApiService.DtoResultListener
) {
    try {
        withContext(manager.dispatchers.io) {
            // Throwing here, inside the try, sends a failed write to the generic branch below and
            // skips onSuccess.
            if (!service.file(file, intoPath)) {
                throw Exception("Failed to write file to local storage.")
            }
        }
        withContext(manager.dispatchers.main) {
            callback.onSuccess(file)
        }
    } catch (e: Exception) {
        if (e is CancellationException) Log.d(SyncManager.TAG, "Fetch file has been cancelled.")
        else if (e is ApiRequestErrorException) {
            withContext(manager.dispatchers.main) {
                Log.e("k", "SyncManager.fetchFile", e)
                callback.onError(file, e.error)
            }
        } else {
            withContext(manager.dispatchers.main) {
                val error = e.toAppErrorWithDefaults()
                manager.analytics.logError("SyncManager.fetchFile", error)
                callback.onError(file, error)
            }
        }
    }
}
