/*
 * A DialogFragment that builds an AlertDialog with a custom title view, a message, a positive
 * button and an optional negative button, and reports cancellation to the hosting context through
 * ActionDialogListener. Callers set the public fields before showing it. onSaveInstanceState
 * writes them to a Bundle and onCreateDialog reads them back, so the setup survives recreation.
 * The host must implement ActionDialogListener, because listener casts the context on every
 * access.
 */
package actiondialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.analytics.AnalyticsTracker
import com.zenvonor.accounting.R

class ActionDialog : DialogFragment() {
    var title: String = ""
    var message: String = ""
    var formattedMessage: CharSequence? = null
    var dialogId: String = ""
    var caption: Int = R.string.ok
    /**
     * When non-null, a negative button with this string resource is added, and cancelling reports
     * onNegativeAction instead of onCancelled.
     */
    var cancelCaption: Int? = null
    var cancellable: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here at attach time means the cast in listener does not fail later inside a
        // callback.
        if (context !is ActionDialogListener) {
            throw ClassCastException("$context must implement ActionDialogListener")
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        if (cancelCaption == null){
            listener.onCancelled(dialogId)
        } else
            listener.onNegativeAction(dialogId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A recreated fragment starts with default field values, so saved values from the Bundle
        // take priority.
        savedInstanceState?.let {
            title = it.getString("confirmTitle", title)
            message = it.getString("confirmMessage", message)
            formattedMessage = it.getCharSequence("confirmFormattedMessage")
            dialogId = it.getString("confirmDialogId", dialogId)
            cancellable = it.getBoolean("confirmCancellable", cancellable)
            caption = it.getInt("confirmCaption", caption)
            // An absent cancel caption is read back as NO_CANCEL (0), which means no negative
            // button; Android resource IDs are never 0.
            val cancel = it.getInt("confirmCancel", NO_CANCEL)
            if (cancel != NO_CANCEL) cancelCaption = cancel
        }
         return activity?.let { activity ->
            AlertDialog.Builder(activity).apply {
                val customView = LayoutInflater
                    .from(activity)
                    .inflate(R.layout.dialog_custom_title, null, false)
                // Throws, naming the resource, if the inflated title layout lacks the text view.
                val dialogTextView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(customView, R.id.dialog_custom_title_text) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(customView.resources.getResourceName(R.id.dialog_custom_title_text)))
                val customTitleView = customView as LinearLayout
                dialogTextView.text = title
                setCustomTitle(customTitleView)
                setMessage(message)
                setCancelable(cancellable)
                setPositiveButton(caption, ActionDialogButtonListener(this@ActionDialog, activity))
                // When set, the formatted message replaces the plain message set above.
                if (formattedMessage!=null)
                    setMessage(formattedMessage)
                val cancelText = cancelCaption
                if (cancelText != null){
                    val cancelListener = ActionDialogCancelListener(this@ActionDialog, activity, cancelText)
                    setNegativeButton(cancelText, cancelListener)
                }
            }.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("confirmTitle", title)
        outState.putString("confirmMessage", message)
        if (formattedMessage!=null)
            outState.putCharSequence("confirmFormattedMessage", formattedMessage)
        outState.putString("confirmDialogId", dialogId)
        outState.putInt("confirmCaption", caption)
        outState.putBoolean("confirmCancellable", cancellable)
        cancelCaption?.let {
            outState.putInt("confirmCancel", it)
        }
    }
    /**
     * Only valid while attached, since a null context makes the cast throw.
     */
    val listener: ActionDialogListener
        get() = context as ActionDialogListener

    interface ActionDialogListener {
        fun onNegativeAction(confirmId: String)
        fun onCancelled(confirmId: String)
        val analytics: AnalyticsTracker
    }

    companion object {
        const val NO_CANCEL = 0
    }
}
