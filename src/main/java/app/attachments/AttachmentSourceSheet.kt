package app.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import accounts.list.callbacks.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvonor.accounting.R

/**
 * The sheet that asks where a new attachment comes from: a photo from the camera ("ADD_IMAGE") or a
 * file from the system picker ("ADD_FILE"). The choice goes to the hosting activity, which must be an
 * [AttachmentsSheetListener] and hands it to its AttachmentsView.
 */
class AttachmentSourceSheet : BottomSheetDialogFragment() {

    interface AttachmentsSheetListener {
        fun onAddOptionSelected(optionId: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = resources.getDimensionPixelSize(R.dimen.vertical_divider_medium) * 4
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        listOf(ADD_IMAGE to R.string.attachment_option_image, ADD_FILE to R.string.attachment_option_file).forEach { (key, label) ->
            val option = TextView(context)
            option.setText(label)
            option.setPadding(padding, padding, padding, padding)
            option.tag = key
            option.setOnClickListener(DispatchingClickListener(this, key))
            list.addView(option)
        }
        return list
    }

    companion object {
        const val REQUEST_CODE = 10003
        const val ADD_IMAGE = "ADD_IMAGE"
        const val ADD_FILE = "ADD_FILE"
    }
}
