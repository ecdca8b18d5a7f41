/*
 * Runs syncManager.draftToUnpaid for the document and its stock movements on the background
 * dispatcher, then reports the result on the main dispatcher.
 */
package app.sync2

import app.remote.AccountingStore
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.productservice.entities.StockMovement
import kotlinx.coroutines.withContext

/**
 * Converts the draft in the background and reports the result on the main dispatcher.
 */
internal suspend fun draftToUnpaidCoroutine(
    syncManager: SyncManager,
    repository: AccountingStore,
    document: Document,
    stockMovements: List<StockMovement>,
    callback: DocumentApiService.DtoResultListener
) {
    val localResult = withContext(syncManager.dispatchers.getDispatcher()) {
        syncManager.draftToUnpaid(repository, document, stockMovements)
    }

    withContext(syncManager.dispatchers.getMainDispatcher()) {
        // Success needs both the flag and a non-null updated model; if neither this nor the error
        // branch matches, no callback runs.
        if (localResult.success && localResult.updatedModel != null) {
            callback.onSuccess(localResult.updatedModel)
        } else if (localResult.error != null) {
            // The updated model is passed along with the error even when it is null.
            callback.onError(localResult.updatedModel, localResult.error)
        }
    }
}
