package com.zenvonor.accounting.documents.screens.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.MultiLayoutBinding
import app.document.displayNumber
import widget.applyTextAppearance
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveInvoice
import java.text.SimpleDateFormat
import java.util.Locale
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant

/**
 * Lists corrective invoices under a heading. Each call to setInvoices rebuilds the whole list.
 */
class CorrectiveInvoicesListView(context: Context, attributeSet: AttributeSet) : LinearLayout(
    context, attributeSet
) {

    private val binding: MultiLayoutBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_corrective_invoices_list_view, this, false)
        addView(view)

        run {
            val viewId: Int
            val icon: ImageView? = ViewBindings.findChildViewById(view, R.id.correctedInvoiceIcon)
            val title: TextView? = ViewBindings.findChildViewById(view, R.id.correctedInvoiceTitle)
            val list: LinearLayout? = ViewBindings.findChildViewById(view, R.id.correctiveInvoicesList)
            // Fails at construction, naming the first missing child in icon, title, list order.
            if (icon == null || title == null || list == null) {
                viewId = when {
                    icon == null -> R.id.correctedInvoiceIcon
                    title == null -> R.id.correctedInvoiceTitle
                    else -> R.id.correctiveInvoicesList
                }
                val name: String = view.resources.getResourceName(viewId)
                throw NullPointerException(
                    "Missing required view with ID: $name"
                )
            }
            binding = MultiLayoutBinding(view as LinearLayout, icon, title, list)
        }
    }

    /**
     * Both formats use the device locale. hh is a 12-hour clock with no AM/PM marker, so 14:05 is
     * shown as 02:05.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    private val timeFormat: SimpleDateFormat = SimpleDateFormat("hh:mm", Locale.getDefault())

    /**
     * Previous rows are cleared first so repeated calls do not stack entries. An empty list still
     * gets the single-invoice heading, because only a size above one picks the plural string.
     */
    fun setInvoices(invoices: List<CorrectiveInvoice>) {
        (binding.secondView as LinearLayout).removeAllViews()
        val titleView = TextView(context).apply {
            this.applyTextAppearance(R.style.corrective_invoices_list_title)
            this.text = resources.getString(
                if (invoices.size > 1)
                    R.string.corrected_invoice_multiple_title
                else
                    R.string.corrected_invoice_one_title
            )
        }
        (binding.secondView as LinearLayout).addView(titleView)
        for (document in invoices) {
            val itemView = TextView(context).apply {
                this.applyTextAppearance(R.style.corrective_invoices_list_item)
                // updatedAt must be an ISO-8601 instant ending in Z, or Instant.parse throws and
                // the whole list fails to build.
                val date = DateTimeUtils.toDate(Instant.parse(document.updatedAt))
                // Sales documents show their raw documentNumber, while other types use
                // displayNumber().
                this.text = resources.getString(
                    R.string.corrective_invoice_list_item,
                    if (document.type.isSales()) document.documentNumber else document.displayNumber(),
                    dateFormat.format(date), timeFormat.format(date)
                )

            }
            // Each row spans the full width so long entries wrap instead of being clipped.
            itemView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            (binding.secondView as LinearLayout).addView(itemView)
        }
    }
}
