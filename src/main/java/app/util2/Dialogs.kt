@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.util2

import actiondialog.ActionDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zenvonor.accounting.R

/**
 * Shows the app's message dialog. Its buttons report to the hosting activity (an
 * ActionDialog.ActionDialogListener) under [trackingId]: the positive one as onCancelled, the
 * negative one as onNegativeAction. A context that is no activity shows nothing.
 */
private fun showActionDialog(
    context: Context,
    trackingId: String,
    title: String,
    message: String,
    caption: Int,
    cancelCaption: Int?,
    cancellable: Boolean,
    formattedMessage: CharSequence? = null,
) {
    val activity = context.findActivity() as? FragmentActivity ?: return
    if (activity.isFinishing) return
    ActionDialog().apply {
        this.dialogId = trackingId
        this.title = title
        this.message = message
        this.formattedMessage = formattedMessage
        this.caption = caption
        this.cancelCaption = cancelCaption
        this.cancellable = cancellable
    }.show(activity.supportFragmentManager, trackingId)
}

/** A question with a confirming and a cancelling button. */
fun showConfirmDialog(
    activity: Context,
    trackingId: String,
    title: String = "",
    message: String = "",
    okButton: Int = R.string.ok,
    cancelButton: Int = R.string.cancel,
    cancellable: Boolean = true,
    formattedMessage: CharSequence? = null,
) = showActionDialog(activity, trackingId, title, message, okButton, cancelButton, cancellable, formattedMessage)

/** A message with one button, or two when [negativeRes] is given. */
fun showAlertDialog(
    activity: Context,
    trackingId: String,
    title: String = "",
    message: String = "",
    positiveRes: Int = R.string.ok,
    negativeRes: Int? = null,
    cancelable: Boolean = true,
) = showActionDialog(activity, trackingId, title, message, positiveRes, negativeRes, cancelable)

/** An error message with one button; the title defaults to the plain "Error". */
fun showErrorDialogWithDefaults(
    activity: Context,
    message: String,
    trackingId: String = "errorDialog",
    title: String? = null,
    cancellable: Boolean = true,
) = showActionDialog(activity, trackingId, title ?: activity.getString(R.string.message_error), message, R.string.ok, null, cancellable)

fun showErrorDialog(
    activity: Context,
    message: String,
    tag: String = "errorDialog",
    title: String? = null,
    cancellable: Boolean = true,
) = showErrorDialogWithDefaults(activity, message, tag, title, cancellable)

/** The quote or estimate [displayAs] was deleted on the server meanwhile. */
fun showDeletedErrorDialog(context: Context, displayAs: String, isEstimate: Boolean, trackingId: String) =
    showActionDialog(
        context, trackingId,
        context.getString(if (isEstimate) R.string.action_estimate else R.string.action_quote) + " " + displayAs,
        context.getString(R.string.message_deleted),
        R.string.ok, null, true,
    )

/** Tells that a document or payment in a foreign currency cannot be handled in the app. */
fun showMulticurrencyNotSupportedDialog(activity: Context, tag: String) =
    showActionDialog(activity, tag, "", activity.getString(R.string.message_multicurrency_not_supported), R.string.ok, null, true)

fun showMulticurrencyNotSupportedDialogDefault(activity: Context) =
    showMulticurrencyNotSupportedDialog(activity, "multiCurrencyDialog")

@JvmName("showMulticurrencyNotSupportedDialogDefaultOf")
fun Context.showMulticurrencyNotSupportedDialogDefault() = showMulticurrencyNotSupportedDialogDefault(this)

/** Tells that the tax rates changed, naming the new standard rate; one OK button. */
fun showNewTaxRatesDialog(activity: Context, trackingId: String, newStandardRate: String) =
    showActionDialog(activity, trackingId, activity.getString(R.string.message_tax_rates_changed_title),
        activity.getString(R.string.message_tax_rates_changed, newStandardRate), R.string.ok, null, true)
