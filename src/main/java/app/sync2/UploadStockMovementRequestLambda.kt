/*
 * Posts one stock movement, serialized with toJson, as a create call with no retryIO wrapper.
 */
package app.sync2

import com.zenvonor.accounting.productservice.entities.StockMovement

class UploadStockMovementRequestLambda(
    private val uploader: AccountingUploader,
    private val movement: StockMovement
) {
    suspend operator fun invoke() = uploader.apiV3Service.createStockMovement(movement.toJson())
}
