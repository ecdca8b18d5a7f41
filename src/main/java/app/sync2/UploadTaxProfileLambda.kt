/*
 * Fetches page 1 of tax profiles inside retryIO and passes its items to validateItems with the
 * name tax_profiles.
 */
package app.sync2

import accounting.sync.retryIO

class UploadTaxProfileLambda(private val uploader: AccountingUploader) {
    suspend operator fun invoke() = retryIO {
        uploader.validateItems(
            "tax_profiles",
            uploader.apiV3Service.getTaxProfiles(1).items
        )
    }
}
