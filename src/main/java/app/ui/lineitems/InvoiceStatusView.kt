/*
 * Frame layout that inflates the invoice status content as its only child and reads the overdue
 * colour once, at construction.
 */
package app.ui.lineitems

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zenvonor.accounting.R

class InvoiceStatusView(context: Context) : FrameLayout(context) {

    val binding: app.databinding.BusinessDetailViewBinding
    val overdueColor: Int

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.invoice_status_view_content, this, false)
        addView(view)
        // The inflated content is bound with BusinessDetailViewBinding, so that binding's views
        // must exist in invoice_status_view_content.
        binding = app.databinding.BusinessDetailViewBinding.bind(view)
        overdueColor = ContextCompat.getColor(context, R.color.overdue_fuchsia)
    }
}
