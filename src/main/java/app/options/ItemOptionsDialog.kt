/*
 * Shows a small two-button menu, edit and delete, for one selected item, placed at a screen point.
 * newInstance stores the item index and the point in the arguments bundle, and onCreate reads them
 * back. onCreateView wires each button to an OptionClickListener that reports to the host
 * activity. onStart then moves the window so that it ends at the point's x.
 */
package app.options

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.settings.IconField

class ItemOptionsDialog : DialogFragment() {

    var selectedIndex = 0
    private var position: Point = Point(0, 0)

    interface OptionListener {
        fun onEditItem(index: Int)
        fun onDeleteItem(index: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments fall back to index 0 and point (0, 0); these keys must match the ones
        // written in newInstance.
        selectedIndex = arguments?.getInt("lnkv98i22") ?: 0
        position = arguments?.getParcelable("kgnkl,3") ?: Point(0, 0)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.sales_invoice_item_options_dialog, null, false)
        // missingId tracks which button lookup is in progress, so the exception below names the
        // first view that is absent.
        var missingId = R.id.delete
        val deleteButton = ViewBindings.findChildViewById<IconField>(view, R.id.delete)
        if (deleteButton != null) {
            missingId = R.id.edit
            val editButton = ViewBindings.findChildViewById<IconField>(view, R.id.edit)
            if (editButton != null) {
                val root = view as LinearLayout

                // Index 0 makes the listener call onEditItem; any other index calls onDeleteItem.
                editButton.setOnClickListener(OptionClickListener(this, 0))
                deleteButton.setOnClickListener(OptionClickListener(this, 1))

                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
                return root
            }
        }
        // The layout lacks one of the option buttons
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.START or Gravity.TOP)
        val layoutParams = window?.attributes
        // Example: a point x of 500 with a 200-pixel-wide decor view gives x 300, so with START
        // gravity the dialog's right side sits at the point.
        layoutParams?.x = position.x - (dialog?.window?.decorView?.width ?: 0)
        layoutParams?.y = position.y
        window?.attributes = layoutParams
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    companion object {
        const val REQUEST_CODE = 0

        fun newInstance(selectedIndex: Int, position: Point): ItemOptionsDialog {
            val dialog = ItemOptionsDialog()

            val args = Bundle()
            args.putInt("lnkv98i22", selectedIndex)
            args.putParcelable("kgnkl,3", position)
            dialog.arguments = args

            return dialog
        }
    }

}
