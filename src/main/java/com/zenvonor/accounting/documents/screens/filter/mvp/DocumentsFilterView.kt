/*
 * Renders the filter options as three grids of selectable text views: document groups, payment
 * statuses and corrective statuses. Each option carries its enum value as the view tag.
 * updateDocumentGroups must run before the set* selection methods, because those methods mark
 * options selected by comparing each child's tag. Option clicks go to DispatchingClickListener
 * with this view and the option's value. showFilter forwards the chosen filter, together with the
 * state of the set-as-default switch, to resultCallback.
 */
package com.zenvonor.accounting.documents.screens.filter.mvp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.switchfield.SwitchField
import app.document.filter.DocumentFilter
import app.document.filter.DocumentFilterView
import accounts.list.callbacks.DispatchingClickListener
import invoice.status.CorrectiveInvoiceStatus
import invoice.status.InvoiceTypeFilter
import invoice.status.PaymentStatus2
import androidx.core.view.children

class DocumentsFilterView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs),
    DocumentFilterView {

    /**
     * Must be assigned before showFilter is called, or the lateinit access throws.
     */
    lateinit var resultCallback: ResultCallback
    var clickListener: ClickListener? = null

    override fun setType(type: InvoiceTypeFilter) {
        // Every child of the grid must carry an InvoiceTypeFilter tag, as updateDocumentGroups
        // sets. Otherwise the cast throws.
        for (option in findViewById<GridLayout>(R.id.typeContainer).children) {
            option.isSelected = type == option.tag as InvoiceTypeFilter
        }
    }

    override fun setCorrectiveStatus(correctiveFilterStatus: CorrectiveInvoiceStatus) {
        for (option in findViewById<GridLayout>(R.id.correctiveStatusContainer).children) {
            option.isSelected = correctiveFilterStatus == option.tag as CorrectiveInvoiceStatus
        }
    }

    /**
     * With no active filter the switch cannot be toggled. Its checked state is still set, and that
     * state is what showFilter reports.
     */
    override fun updateFilterState(hasActiveFilter: Boolean, setAsDefault: Boolean) {
        with(findViewById<SwitchField>(R.id.setAsDefaultViewSwitch)) {
            this.checked = setAsDefault
            this.isEnabled = hasActiveFilter
        }
    }

    /**
     * Only shows or hides the corrective section. Its options are rebuilt in updateDocumentGroups
     * whatever this flag is.
     */
    override fun setSalesEnabled(enabled: Boolean) {
        findViewById<LinearLayout>(R.id.correctivesSection).visibility =
            if (enabled) View.VISIBLE else View.GONE
    }

    override fun setTypeEnabled(enabled: Boolean) {
        findViewById<LinearLayout>(R.id.typesSection).visibility =
            if (enabled) View.VISIBLE else View.GONE

    }

    override fun updateDocumentGroups(
        type: InvoiceTypeFilter,
        salesEnabled: Boolean,
        invoiceDocumentGroup: InvoiceTypeFilter
    ) {
        // The grid is cleared first. Each inflate appends one child, so getChildAt(index) below
        // returns the option just inflated for that index.
        findViewById<GridLayout>(R.id.typeContainer).apply {
            removeAllViews()

            // Generate new document group options
            val groups = if (salesEnabled) {
                // The order fixes the grid order. CreditNotes appears only when sales is enabled.
                listOf(InvoiceTypeFilter.All, invoiceDocumentGroup, InvoiceTypeFilter.CreditNotes)
            } else {
                listOf(InvoiceTypeFilter.All, invoiceDocumentGroup)
            }

            groups.forEachIndexed { index, documentGroup ->
                View.inflate(context, R.layout.filter_option, this)
                getChildAt(index).run {
                    // Ids run from 0 in each grid, so the same ids repeat across the three grids.
                    this.id = index
                    this.tag = documentGroup
                    (this as TextView).setText(documentGroup.labelRes)
                    setOnClickListener(
                        DispatchingClickListener(
                            this@DocumentsFilterView,
                            documentGroup
                        )
                    )
                }
            }
        }


        findViewById<GridLayout>(R.id.statusContainer).apply {
            removeAllViews()
            // Keeps the statuses of invoiceDocumentGroup that type also allows, in
            // invoiceDocumentGroup's order. For example, if the group lists A, B, C and type lists
            // C, A, the grid shows A then C.
            val statuses =
                invoiceDocumentGroup.statuses.filter { type.statuses.contains(it) }

            // Generate new document statuses options
            statuses.forEachIndexed { index, status ->
                View.inflate(context, R.layout.filter_option, this)
                getChildAt(index).run {
                    this.id = index
                    this.tag = status
                    (this as TextView).setText(status.stringRes)
                    setOnClickListener(DispatchingClickListener(this@DocumentsFilterView, status))
                }
            }
        }


        findViewById<GridLayout>(R.id.correctiveStatusContainer).apply {
            removeAllViews()
            // The corrective options are fixed and always rebuilt in this order.
            val statuses =
                listOf(
                    CorrectiveInvoiceStatus.None,
                    CorrectiveInvoiceStatus.Corrected,
                    CorrectiveInvoiceStatus.Corrective
                )

            // Generate new corrective document statuses options
            statuses.forEachIndexed { index, status ->
                View.inflate(context, R.layout.filter_option, this)
                getChildAt(index).run {
                    this.id = index
                    this.tag = status
                    (this as TextView).setText(status.stringRes)
                    setOnClickListener(DispatchingClickListener(this@DocumentsFilterView, status))
                }
            }
        }
    }

    override fun setDocumentStatus(documentFilterStatus: PaymentStatus2) {
        // Selection matches on the PaymentStatus2 tag set when the status grid was built.
        for (option in findViewById<GridLayout>(R.id.statusContainer).children) {
            option.isSelected = documentFilterStatus == option.tag as PaymentStatus2
        }
    }

    /**
     * Uses the switch's current checked state as the saveAsDefault flag.
     */
    override fun showFilter(documentFilter: DocumentFilter) {
        with(findViewById<SwitchField>(R.id.setAsDefaultViewSwitch)) {
            resultCallback.applyFilter(documentFilter, checked)
        }
    }

    interface ResultCallback {
        fun applyFilter(filter: DocumentFilter, saveAsDefault: Boolean)

        fun cancel()
    }

    interface ClickListener {
        fun onTypeClick(type: InvoiceTypeFilter)

        fun onDocumentStatusClick(status: PaymentStatus2)

        fun onCorrectiveStatusClick(status: CorrectiveInvoiceStatus)
    }

    companion object {

        /**
         * Equals the id given to the first option of each grid.
         */
        const val DEFAULT_ID = 0
    }
}
