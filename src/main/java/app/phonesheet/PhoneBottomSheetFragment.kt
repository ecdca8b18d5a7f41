/*
 * Shows a bottom sheet offering a telephone number and a mobile number, and reports the tapped one
 * to the host context if it implements PhoneSelectionListener. The caller sets both numbers on the
 * public fields before display. They survive recreation through the saved instance state. They are
 * written into two text views of an inflated layout, which is wrapped in an
 * InvoiceDateSectionBinding.
 */
package app.phonesheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.bottomsheet.ExpandBottomSheetFragment
import app.databinding.InvoiceDateSectionBinding
import com.zenvonor.accounting.R

class PhoneBottomSheetFragment : ExpandBottomSheetFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    interface PhoneSelectionListener {
        fun onPhoneSelected(phone: String)
    }

    /**
     * Stays null when the host does not implement the interface, so taps then notify no one.
     */
    private var listener: PhoneSelectionListener? = null
    var telephone: String = ""
    var mobile: String = ""
    private lateinit var binding: InvoiceDateSectionBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            listener = context as PhoneSelectionListener
        } catch (e: ClassCastException) {
            // Don't say anything, we have no listener to notify
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Saved values replace the fields; a missing key keeps the current field value as the
        // default.
        savedInstanceState?.let {
            telephone = it.getString("garvaNoTelephone", telephone)
            mobile = it.getString("garvaNoMobile", mobile)
        }

        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_phone_bottom_sheet, container, false)
        // Tracks which view is looked up, so a missing one can be reported by its id
        var missingId = R.id.bottom_sheet_mobile
        val mobileView = ViewBindings.findChildViewById<TextView>(view, R.id.bottom_sheet_mobile)
        if (mobileView != null) {
            missingId = R.id.bottom_sheet_telephone
            val telephoneView = ViewBindings.findChildViewById<TextView>(view, R.id.bottom_sheet_telephone)
            if (telephoneView != null) {
                // The cast needs the layout root to be a LinearLayout. The mobile view becomes
                // invoiceDateSectionTitle and the telephone view becomes invoiceDateValue.
                binding = InvoiceDateSectionBinding(view as LinearLayout, mobileView, telephoneView, 2)
                // Each row shows the localised label followed by the number in brackets; for
                // example, a telephone of 555 shows the telephone label then (555).
                binding.invoiceDateValue.text = "${getString(R.string.telephone)} ($telephone)"
                binding.invoiceDateValue.setOnClickListener { listener?.onPhoneSelected(telephone) }

                binding.invoiceDateSectionTitle.text = "${getString(R.string.mobile)} ($mobile)"
                binding.invoiceDateSectionTitle.setOnClickListener { listener?.onPhoneSelected(mobile) }

                return binding.rootLayout
            }
        }
        // Reached when either lookup fails; missingId still holds the id of the view that was not
        // found, so the exception names it.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys must match the ones read back in onCreateView.
        outState.putString("garvaNoTelephone", telephone)
        outState.putString("garvaNoMobile", mobile)
    }
}
