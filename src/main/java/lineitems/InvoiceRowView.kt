package lineitems

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView

/**
 * One row of an overview summary card: what the row counts (its label and how many documents)
 * on the left, their total on the right.
 */
class InvoiceRowView(context: Context) : LinearLayout(context) {

    val labelView = TextView(context)
    val totalView = CurrencyTextView(context, null)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(labelView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(totalView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(label: String, total: Double, currencyCode: String, countryCode: Country.Code) {
        labelView.text = label
        totalView.formatAmount(total, currencyCode, countryCode)
    }
}
