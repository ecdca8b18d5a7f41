/*
 * Sends one product to the API as a stock item through retryIO, either creating it or updating it
 * by the product's id.
 */
package app.sync2

import accounting.sync.retryIO
import json.JsonBody
import com.zenvonor.accounting.productservice.entities.Product

class UploadStockItemLambda(
    private val isCreate: Boolean,
    private val uploader: AccountingUploader,
    private val json: JsonBody,
    private val product: Product
) {
    /**
     * Creates pass retryOnTimeout as false, and updates pass it as true.
     */
    suspend operator fun invoke() = retryIO(retryOnTimeout = !isCreate) {
        if (isCreate) uploader.apiV3Service.createStockItem(json)
        else uploader.apiV3Service.updateStockItem(product.id, json)
    }
}
