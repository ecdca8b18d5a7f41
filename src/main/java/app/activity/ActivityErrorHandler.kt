package app.activity

import accounting.sync.ApiError
import accounting.sync.isNoPermissionsError
import android.app.Activity
import android.view.View
import app.util2.hideKeyboard

/**
 * A [BaseActivity] error handler which supports only the handling of permission errors
 */
object ActivityErrorHandler {

    const val RESULT_CODE = 0

    /**
     * Handle an error and finish the [activity]
     *
     * @param activity the activity which finishes when an error is handled
     **/
    @JvmStatic
    fun finishOnError(error: ApiError, activity: Activity): Boolean {
        // Only permission errors finish; every other error returns false and leaves the activity
        // running.
        val finishing: Boolean

        when {
            error.isNoPermissionsError() -> {
                finishing = true
                activity.setResult(69875)
            }
            else -> {
                finishing = false
            }
        }

        if (finishing) {
            // The keyboard is hidden only when a view has focus, before the activity finishes.
            val view = activity.currentFocus
            if (view != null)
                hideKeyboard(activity, view)

            activity.finish()
        }

        return finishing
    }
}
