/*
 * Creates or updates a product through the uploader's API service inside retryIO and returns the
 * server's ApiProduct.
 */
package app.sync2

import accounting.sync.retryIO
import json.JsonBody
import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.Product

suspend fun uploadProductCoroutine(isNew: Boolean, uploader: AccountingUploader, body: JsonBody, product: Product): ApiProduct {
    // only updates of an existing product get the second retry flag
    return retryIO<ApiProduct>(false, !isNew) {
        // isNew picks the call: a new product is built from the body alone, an existing one is
        // updated by id.
        if (isNew) {
            uploader.apiV3Service.createProduct(body)
        } else {
            uploader.apiV3Service.updateProduct(product.id, body)
        }
    }
}
