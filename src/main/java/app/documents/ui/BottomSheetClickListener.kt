/*
 * Handles clicks on the two buttons of the modal invoice sheet and passes the chosen button's view
 * id to the host. It then closes the sheet.
 */
package app.documents.ui

import android.view.View
import com.zenvonor.accounting.databinding.BottomSheetModalBinding

class BottomSheetClickListener(
    val fragment: BottomSheetInvoicesFragment,
    val binding: BottomSheetModalBinding,
    val buttonIndex: Int
) : View.OnClickListener {


    override fun onClick(v: View) {
        when (buttonIndex) {
            0 -> {
                // The cast relies on the fragment's onAttach check that its context implements
                // Listener.
                val listener = fragment.context as BottomSheetInvoicesFragment.Listener

                listener.onDocumentSelected(binding.bottomSheetEdit.id)
                fragment.dismiss()
            }
            else -> {
                val listener = fragment.context as BottomSheetInvoicesFragment.Listener

                listener.onDocumentSelected(binding.bottomSheetNewCorrectiveInvoice.id)
                fragment.dismiss()
            }
        }
    }
}
