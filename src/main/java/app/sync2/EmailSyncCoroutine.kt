/*
 * Sends an email for a document on the IO dispatcher, then reports the outcome to the listener on
 * the main dispatcher. On success the listener gets the document the service returned, or the
 * original one if that result is null. Cancellation is only logged and the listener is not called.
 * API errors forward their own error, and other exceptions are converted first.
 */
package app.sync2

import app.analytics.logError
import accounting.sync.toAppErrorWithDefaults
import android.util.Log
import app.remote.AccountingStore
import com.zenvonor.accounting.api.errors.ApiRequestErrorException
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.documents.email.entities.Email
import com.zenvonor.accounting.documents.entities.Document
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun runEmailSync(
    manager: SyncManager,
    service: AccountingStore,
    email: Email,
    document: Document,
    callback: DocumentApiService.EmailSendListener
) {
    try {
        val result = withContext(manager.dispatchers.io) {
            service.email(email, document)
        }
        withContext(manager.dispatchers.main) {
            callback.onEmailSent(email, result ?: document)
        }
    } catch (e: Exception) {
        if (e is CancellationException) Log.d(SyncManager.TAG, "Email has been cancelled.")
        else if (e is ApiRequestErrorException) {
            withContext(manager.dispatchers.main) {
                Log.e("k", "SyncManager.email", e)
                callback.onEmailError(email, e.error, document)
            }
        } else {
            withContext(manager.dispatchers.main) {
                // Only this branch records the failure in analytics, while API errors are written
                // to Log instead.
                val error = e.toAppErrorWithDefaults()
                manager.analytics.logError("SyncManager.email", error)
                callback.onEmailError(email, error, document)
            }
        }
    }
}
