/*
 * Deletes one accounting record and reports the outcome to a result listener. deleteWithCallbacks
 * runs the store deletion on the IO dispatcher, then switches to the main dispatcher to report
 * success. deleteDto picks the store method from the record's runtime type. Failures are handled
 * by kind: cancellation is only logged, an API request error passes its own error to the listener,
 * and any other exception is turned into an app error, logged to analytics and then passed on.
 */
package app.sync2

import app.analytics.logError
import accounting.sync.toAppErrorWithDefaults
import android.util.Log
import app.remote.AccountingStore
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.api.errors.ApiRequestErrorException
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

suspend fun SyncManager.deleteWithCallbacks(
    deleter: AccountingStore,
    dto: Dto,
    service: DocumentApiService.DtoResultListener,
) {
    try {
        // Success is reported only after this returns, so a failed deletion never reaches
        // onSuccess.
        withContext(dispatchers.io()) { deleteDto(deleter, dto) }
        withContext(dispatchers.main()) { serviceRemove(service, dto) }
    } catch (e: Exception) {
        // This catch also covers exceptions thrown by the success callback on the main dispatcher,
        // which then go to the error paths.
        when (e) {
            is CancellationException -> Log.d(SyncManager.TAG, "Delete has been cancelled.")
            is ApiRequestErrorException -> withContext(dispatchers.main()) {
                apiErrorDelete(e, service, dto)
            }

            else -> withContext(dispatchers.main()) {
                deleteFailure(
                    this@deleteWithCallbacks,
                    e,
                    service,
                    dto
                )
            }
        }
    }
}

/**
 * Any Dto subtype not listed here throws UnsupportedOperationException, which deleteWithCallbacks
 * sends to deleteFailure.
 */
private suspend fun deleteDto(deleter: AccountingStore, dto: Dto) = when (dto) {
    is Transaction -> deleter.deleteTransaction(dto)
    is Account -> deleter.deleteAccount(dto)
    is Contact -> deleter.deleteContact(dto)
    is Product -> deleter.deleteProduct(dto)
    is Service -> deleter.deleteService(dto)
    is TaxRate -> deleter.deleteTaxRate(dto)
    is TalreLia -> deleter.deleteTalreLia(dto)
    else -> throw UnsupportedOperationException("Deleting class of type ${dto.javaClass.simpleName} is not supported.")
}

private fun serviceRemove(service: DocumentApiService.DtoResultListener, dto: Dto) =
    service.onSuccess(dto)

private fun apiErrorDelete(
    e: ApiRequestErrorException,
    service: DocumentApiService.DtoResultListener,
    dto: Dto,
) {
    Log.e("k", "SyncManager.delete", e)
    service.onError(dto, e.error)
}

private fun deleteFailure(
    manager: SyncManager,
    e: Exception,
    service: DocumentApiService.DtoResultListener,
    dto: Dto,
) {
    // The exception is converted once, so analytics and the listener receive the same error value.
    val c = e.toAppErrorWithDefaults()
    manager.analytics.logError("SyncManager.delete", c)
    service.onError(dto, c)
}
