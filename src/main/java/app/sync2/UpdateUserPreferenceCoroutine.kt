/*
 * Sends a user-preference JSON body through the uploader's API service, addressed by the
 * preference's key.
 */
package app.sync2

import json.JsonBody
import com.zenvonor.accounting.preferences.entities.KeyValue

suspend fun updateUserPreferenceCoroutine(uploader: AccountingUploader, keyValue: KeyValue, body: JsonBody) {
    uploader.apiV3Service.updateUserPreference(keyValue.key, body)
}
