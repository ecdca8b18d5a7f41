/*
 * Linear layout that inflates a sales invoice line item, adds it as a child and keeps its binding
 * along with prefixed labels.
 */
package app.ui.lineitems

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.util2.setVisible
import com.zenvonor.accounting.R

class SalesInvoiceLineItemView(context: Context) : LinearLayout(context) {
    val binding = app.databinding.SalesInvoiceLineItemViewBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.view_sales_invoice_line_item_view, this, false)
            .also { addView(it) }
    ).apply {
        // Quantity, discount and all three amount views start hidden, so code that fills them must
        // also make them visible.
        viewLineItemQuantity.setVisible(false)
        discount.setVisible(false)
        amount0.setVisible(false)
        amount1.setVisible(false)
        amount2.setVisible(false)
    }
    /**
     * Each label is read once from resources, with a colon appended.
     */
    val quantityLabel = resources.getString(R.string.quantity_short) + ":"
    val discountLabel = resources.getString(R.string.discount) + ":"
}
