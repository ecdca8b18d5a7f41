/*
 * Renders a banner that joins filter labels into one line, shows a result count and passes click
 * listeners to its close button. Screens set the separator format first, then call
 * updateFiltersText and setResultsNumber when the filters change.
 */
package com.zenvonor.accounting.screens.views.legacy

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvonor.accounting.R

class ActiveFiltersView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    private val activeFiltersTextView: TextView
    private val resultsTextView: TextView
    private val closeButton: ImageView

    /**
     * Kotlin would also generate setBasicWordsSeparatorFormat(String?) for this setter, which
     * would clash on the JVM with the explicit method below; the rename lets both exist.
     */
    var basicWordsSeparatorFormat: String? = null
        @JvmName("assignBasicWordsSeparatorFormat")
        set

    // The list screens set the format through this call.
    fun setBasicWordsSeparatorFormat(format: String?) {
        basicWordsSeparatorFormat = format
    }

    init {
        inflate(context, R.layout.transaction_active_filters_view, this)

        activeFiltersTextView = findViewById(R.id.transaction_active_filters_text)
        resultsTextView = findViewById(R.id.transaction_active_filters_results)
        closeButton = findViewById(R.id.transaction_active_filters_close_btn)
    }

    fun updateFiltersText(filters: List<String>) {
        val builder = StringBuilder()
        if (filters.isEmpty()) {
            // An empty list shows an error string rather than a blank line.
            builder.append(context.getString(R.string.transactions_active_filter_error))
        } else {
            // Every value except the last one is wrapped in the separator format
            filters.forEachIndexed { index, value ->
                val separatedValue = if (index < filters.size - 1) {
                    // The format must be set before a list of two or more filters arrives, because
                    // it is dereferenced with !!; with "%s, ", ["Paid", "Cash"] becomes "Paid,
                    // Cash".
                    String.format(basicWordsSeparatorFormat!!, value)
                } else {
                    value
                }
                builder.append(separatedValue)
            }
        }
        activeFiltersTextView.text = builder.toString()
    }

    /**
     * Listeners go only to the close button, so taps elsewhere on the banner do nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        closeButton.setOnClickListener(l)
    }

    fun setResultsNumber(resultsNumber: Int) {
        val resultsText = context.resources.run {
            if (resultsNumber == 0) {
                getString(R.string.transactions_filters_results_zero)
            } else {
                // The count is passed twice, once to pick the plural form and once as the format
                // argument; zero gets its own string instead.
                getQuantityString(R.plurals.transactions_filters_results, resultsNumber, resultsNumber)
            }
        }
        resultsTextView.text = resultsText
    }
}
