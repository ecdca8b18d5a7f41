/*
 * Runs the repository's sent-status call on the IO dispatcher, then switches to the main
 * dispatcher to give the listener either the returned document or an error. Failures take one of
 * three paths: cancellation is only logged, API request errors pass their own error through, and
 * any other exception is converted and sent to analytics first.
 */
package app.sync2

import app.analytics.logError
import accounting.sync.toAppErrorWithDefaults
import android.util.Log
import api.impl.UserRepository
import app.remote.AccountingStore
import com.zenvonor.accounting.api.errors.ApiRequestErrorException
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.documents.entities.Document
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Updates the sent status of [document] in the background and reports the
 * outcome to [apiService] on the main dispatcher.
 */
suspend fun sentStatusCoroutine(
    syncManager: SyncManager,
    repository: AccountingStore,
    document: Document,
    apiService: DocumentApiService.DtoResultListener
) {
    var result: Document? = null
    try {
        result = withContext(syncManager.dispatchers.io()) {
            repository.sentStatus(document)
        }

        withContext(syncManager.dispatchers.main()) {
            // A null result falls back to the document that was passed in, so the listener never
            // receives null here.
            apiService.onSuccess(result ?: document)
        }
    } catch (ex: Exception) {
        // Cancellation is matched first and calls neither listener method, so the caller gets no
        // callback at all in that case.
        when (ex) {
            is CancellationException -> {
                Log.d(SyncManager.TAG, "Update sent status has been cancelled.")
            }

            is ApiRequestErrorException -> {
                // Both error branches call the listener on the main dispatcher, the same as the
                // success path.
                withContext(syncManager.dispatchers.main()) {
                    Log.e(
                        UserRepository.TAG,
                        "SyncManager.sentStatus",
                        ex
                    )

                    apiService.onError(
                        document,
                        ex.error
                    )
                }
            }

            else -> {
                withContext(syncManager.dispatchers.main()) {
                    // Exceptions without an API error are converted with defaults, so analytics
                    // and the listener receive the same error value.
                    val error = ex.toAppErrorWithDefaults()
                    syncManager.analytics.logError("SyncManager.sentStatus", error)
                    apiService.onError(document, error)
                }
            }
        }
    }
}
