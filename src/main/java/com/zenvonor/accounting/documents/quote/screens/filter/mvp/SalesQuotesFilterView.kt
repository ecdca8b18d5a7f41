/*
 * Builds the tappable option grids of the quote filter and reflects the current selection on them.
 * populateOptions creates one TextView per type and status, tags it with its enum value and routes
 * its clicks through DispatchingClickListener. setType and setQuoteStatus find the matching views
 * by those tags. showFilter passes the filter and the "set as default" switch state to
 * resultCallback, which must be assigned first. Selection calls made before populateOptions reach
 * no views.
 */
package com.zenvonor.accounting.documents.quote.screens.filter.mvp

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import app.quotes.filter.FilterOrderComparator
import app.quotes.filter.FilterView
import app.util2.setVisible
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.quote.screens.filter.QuoteEstimateType
import com.zenvonor.accounting.documents.quote.screens.filter.SalesQuoteStatusFilter
import com.zenvonor.accounting.screens.views.switchfield.SwitchField
import accounts.list.callbacks.DispatchingClickListener
import quote.filter.SalesQuotesFilter

class SalesQuotesFilterView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), FilterView {
    lateinit var resultCallback: ResultCallback
    var clickListener: ClickListener? = null

    private val typeViews: ArrayList<TextView> = ArrayList()
    private val statusViews: ArrayList<TextView> = ArrayList()

    /**
     * Selects only the view whose tag equals type and clears the others. Every view in typeViews
     * gets its tag in populateOptions.
     */
    override fun setType(type: QuoteEstimateType) {
        typeViews.forEach {
            it.isSelected = type == (it.tag as QuoteEstimateType)
        }
    }

    override fun setQuoteStatus(quoteStatus: SalesQuoteStatusFilter) {
        statusViews.forEach {
            it.isSelected = quoteStatus == (it.tag as SalesQuoteStatusFilter)
        }
    }

    override fun showFilter(salesQuotesFilter: SalesQuotesFilter) {
        val setAsDefaultViewSwitch = findViewById<SwitchField>(R.id.setAsDefaultViewSwitchQuote)
        resultCallback.onApply(salesQuotesFilter, setAsDefaultViewSwitch.checked)
    }

    /**
     * binding sets whether the default switch can be changed, and onOff sets whether it is
     * checked.
     */
    override fun setButtonsEnabled(binding: Boolean, onOff: Boolean) {
        val switchField = findViewById<SwitchField>(R.id.setAsDefaultViewSwitchQuote)
        switchField.checked = onOff
        switchField.isEnabled = binding
    }

    /**
     * showTypes false hides the whole types section and leaves typeViews as it was.
     */
    fun populateOptions(showTypes: Boolean) {
        if (showTypes) {
            val typeContainer: GridLayout = findViewById(R.id.typeContainer)
            typeViews.clear()
            QuoteEstimateType.values().forEachIndexed { index, type ->
                inflate(context, R.layout.filter_option, typeContainer)
                (typeContainer.getChildAt(index) as TextView).apply {
                    // View ids become 0, 1 and 2 in enum order.
                    id = index
                    tag = type
                    setText(type.labelRes)
                    setOnClickListener(DispatchingClickListener(this@SalesQuotesFilterView, type))
                    typeViews.add(this)
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.typesSection).setVisible(false)
        }

        val options = SalesQuoteStatusFilter.values()
        // Reorders the status options with FilterOrderComparator instead of declaration order.
        if (options.size > 1) options.sortWith(FilterOrderComparator())

        val container: GridLayout = findViewById(R.id.statusContainer)
        statusViews.clear()
        options.forEach { status ->
            if (status.columnSpan > 1) {
                inflate(context, R.layout.filter_two_column_option, container)
            } else {
                inflate(context, R.layout.filter_option, container)
            }

            (container.getChildAt(container.childCount - 1) as TextView).apply {
                tag = status
                setText(status.labelRes)
                setOnClickListener(DispatchingClickListener(this@SalesQuotesFilterView, status))
                statusViews.add(this)
            }
        }
    }

    interface ClickListener {
        fun onTypeSelected(type: QuoteEstimateType)
        fun onStatusSelected(status: SalesQuoteStatusFilter)
    }

    interface ResultCallback {
        fun onApply(filter: SalesQuotesFilter, setAsDefault: Boolean)
        fun onCancel()
    }
}
