/*
 * Sends a financial-settings JSON body through the uploader's API service, with no retry wrapper.
 */
package app.sync2

import json.JsonBody

suspend fun updateFinancialSettingsCoroutine(uploader: AccountingUploader, body: JsonBody) : Unit {
    uploader.apiV3Service.updateFinancialSettings(body)
}
