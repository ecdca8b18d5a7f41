package actiondialog

import android.app.Activity
import android.content.DialogInterface

/**
 * The positive button. The host hears it through onCancelled(dialogId): that callback carries
 * the confirming choice, as a dialog without a negative button also reports being dismissed.
 */
class ActionDialogButtonListener(
    private val dialog: ActionDialog,
    private val activity: Activity,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        if (!activity.isFinishing) dialog.listener.onCancelled(dialog.dialogId)
    }
}

/** The negative button ([caption] is its text): the host hears onNegativeAction(dialogId). */
class ActionDialogCancelListener(
    private val dialog: ActionDialog,
    private val activity: Activity,
    val caption: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        if (!activity.isFinishing) dialog.listener.onNegativeAction(dialog.dialogId)
    }
}
