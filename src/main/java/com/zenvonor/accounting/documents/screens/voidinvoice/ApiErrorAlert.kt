package com.zenvonor.accounting.documents.screens.voidinvoice

import android.content.Context
import accounting.sync.ApiError
import app.util2.showErrorDialog
import com.zenvonor.accounting.R

/**
 * Shows a failed void request as an error dialog. Its id, "voidErrorDialog", is the one whose
 * cancellation clears the stored error.
 */
object ApiErrorAlert {

    class ApiErrorAlertData(val message: String) {
        companion object {
            fun from(error: ApiError) = ApiErrorAlertData(error.message)
        }
    }

    fun show(context: Context, data: ApiErrorAlertData) =
        showErrorDialog(context, data.message.ifEmpty { context.getString(R.string.message_error) }, "voidErrorDialog")
}
