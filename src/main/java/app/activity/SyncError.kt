/*
 * Holds defaultResult, which equals RESULT_CANCELED, and finishIfFatal, which hides the keyboard
 * and finishes an activity with result code 5238 on token errors.
 */
package app.activity

import android.app.Activity
import accounting.sync.ApiError
import accounting.sync.isTokenError
import app.util2.hideKeyboard

const val defaultResult = Activity.RESULT_CANCELED

fun ApiError.finishIfFatal(activity: Activity): Boolean {
    if (isTokenError()) {
        activity.setResult(5238)
        activity.currentFocus?.let {
            hideKeyboard(activity, it)
        }
        activity.finish()
        return true
    }
    return false
}
