/*
 * Handles one option button: index 0 sends the dialog's selected item to the host activity's
 * onEditItem, and any other index sends it to onDeleteItem. The dialog is then dismissed, and the
 * host activity must implement OptionListener.
 */
package app.options

import android.view.View

class OptionClickListener(private val owner: ItemOptionsDialog, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(index) {
            0 -> {
                val listener = owner.activity as ItemOptionsDialog.OptionListener
                listener.onEditItem(owner.selectedIndex)
                owner.dismiss()
            }
            else -> {
                val listener = owner.activity as ItemOptionsDialog.OptionListener
                listener.onDeleteItem(owner.selectedIndex)
                owner.dismiss()
            }
        }
    }
}
