/*
 * Line item view with a tax title and a currency amount, inflated from its own layout, with both
 * child views found by id at construction. Setting a click listener also restyles the title as a
 * button.
 */
package app.ui.lineitems

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.analytics.setTextAppearanceCompat
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView

// The attribute set is not passed on to the LinearLayout.
class TaxLineItemView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, null) {
    val title: TextView
    val amount: CurrencyTextView

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_sales_invoice_tax_line_item, this, false)
        addView(view)
        // A missing child throws NullPointerException that names the resource, so construction
        // fails before title or amount could be left unset.
        val amountView = ViewBindings.findChildViewById<CurrencyTextView>(view, R.id.amount)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.amount))
        val titleView = ViewBindings.findChildViewById<TextView>(view, com.zenvonor.accounting.R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(com.zenvonor.accounting.R.id.title))
        title = titleView
        amount = amountView
    }

    /**
     * The restyle runs even when the listener is null and is never undone here, so clearing the
     * listener keeps the button look.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        title.setTextAppearanceCompat(R.style.Button)
        title.setTextColor(ContextCompat.getColor(context, R.color.primary))
    }
}
