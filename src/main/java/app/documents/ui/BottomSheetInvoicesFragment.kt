/*
 * Shows a bottom sheet whose layout comes from the "param_layout" argument, with the modal layout
 * used when no argument is given. The edit button and the new corrective invoice button are wired
 * to BottomSheetClickListener with indexes 0 and 1 only when the modal layout is used. Any other
 * layout is inflated without click handling. The host must implement Listener because the click
 * listener casts the context to it.
 */
package app.documents.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvonor.accounting.R
import app.bottomsheet.ExpandBottomSheetFragment
import com.zenvonor.accounting.databinding.BottomSheetModalBinding

class BottomSheetInvoicesFragment : ExpandBottomSheetFragment() {

    private var layoutResId = R.layout.bottom_sheet_modal

    interface Listener {
        fun onDocumentSelected(id: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checking here reports a wrong host when the sheet is attached, before any click reaches
        // the cast.
        if (context !is Listener) {
            throw ClassCastException("$context must implement BottomSheetInvoicesFragment.Listener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // If the key is missing, getInt returns the current layout, so the modal layout is
            // kept.
            layoutResId = it.getInt("param_layout", layoutResId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
      if (layoutResId == R.layout.bottom_sheet_modal) {
            val binding: BottomSheetModalBinding =
                BottomSheetModalBinding.inflate(inflater, container, false)

            binding.bottomSheetEdit.setOnClickListener(
                BottomSheetClickListener(
                    this,
                    binding,
                    0
                )
            )

            binding.bottomSheetNewCorrectiveInvoice.setOnClickListener(
                BottomSheetClickListener(
                    this,
                    binding,
                    1
                )
            )

            return binding.root
        }

        // Non-modal layouts are inflated without a binding, so none of their views get click
        // listeners here.
        return inflater.inflate(layoutResId, container, false)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
