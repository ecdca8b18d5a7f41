package dialogs

import android.content.Context
import androidx.annotation.StringRes
import app.util2.showAlertDialog
import com.zenvonor.accounting.R

/**
 * Collects a one-button dialog for [showDialog]: its title, message, button and the id that
 * ActionDialog reports back to the host's ActionDialogListener.
 */
class ActionDialogBuilder {
    @StringRes private var title: Int = 0
    private var message: String = ""
    @StringRes private var button: Int = R.string.ok
    private var dialogId: String = ""

    fun setTitle(@StringRes title: Int) = apply { this.title = title }
    fun setMessage(message: String?) = apply { this.message = message.orEmpty() }
    /** The message is shown as plain text, so its line breaks stay line breaks. */
    fun setMessageNl2br(nl2br: Boolean) = this
    fun setPositiveButton(@StringRes button: Int) = apply { this.button = button }
    fun setNeutralButton(@StringRes button: Int) = apply { this.button = button }
    fun setDialogId(dialogId: String) = apply { this.dialogId = dialogId }
    /** The title always stands in the dialog's own title row. */
    fun setTitleInline(inline: Boolean) = this

    fun build() = Spec(title, message, button, dialogId)

    class Spec(@StringRes val title: Int, val message: String, @StringRes val button: Int, val dialogId: String)
}

/** Shows the dialog; its dismissal comes back as onCancelled(dialogId). */
fun Context.showDialog(dialog: ActionDialogBuilder.Spec) =
    showAlertDialog(this, dialog.dialogId, if (dialog.title == 0) "" else getString(dialog.title), dialog.message, dialog.button)
