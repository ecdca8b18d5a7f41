/*
 * Sends one service to the API through retryIO, either creating it or updating it by its id,
 * depending on isCreate.
 */
package app.sync2

import accounting.sync.retryIO
import json.JsonBody
import com.zenvonor.accounting.productservice.entities.Service

class UploadServiceLambda(
    private val isCreate: Boolean,
    private val uploader: AccountingUploader,
    private val json: JsonBody,
    private val service: Service
) {
    /**
     * Only updates pass retryOnTimeout as true.
     */
    suspend operator fun invoke() = retryIO(retryOnTimeout = !isCreate) {
        if (isCreate) uploader.apiV3Service.createService(json)
        else uploader.apiV3Service.updateService(service.id, json)
    }
}
