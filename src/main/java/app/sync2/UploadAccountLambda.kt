/*
 * Sends one account to the API through retryIO, either creating it or updating it by its id,
 * depending on isCreate.
 */
package app.sync2

import accounting.sync.retryIO
import json.JsonBody
import com.zenvonor.accounting.account.entities.Account

class UploadAccountLambda(
    private val isCreate: Boolean,
    private val uploader: AccountingUploader,
    private val json: JsonBody,
    private val account: Account
) {
    /**
     * Timeout retry is on only for updates, because retryOnTimeout is the negation of isCreate.
     */
    suspend operator fun invoke() = retryIO(retryOnTimeout = !isCreate) {
        if (isCreate) uploader.apiV3Service.createAccount(json)
        else uploader.apiV3Service.updateAccount(account.id, json)
    }
}
