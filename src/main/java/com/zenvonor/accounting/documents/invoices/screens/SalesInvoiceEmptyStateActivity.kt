/*
 * Follows the same flow as the purchase screen but uses the sales listener. onCreate inflates the
 * picker empty-state layout, sets it as content and gives the toolbar a close icon and title. It
 * then hands the listener the activity plus 0 for thirdView clicks or 1 for toolbar navigation
 * clicks.
 */
package com.zenvonor.accounting.documents.invoices.screens

import android.os.Bundle
import app.activity.BaseActivity
import app.databinding.MultiLayoutBinding
import app.invoices.emptystate.SalesInvoiceEmptyStateClickListener
import app.util2.setCloseNavigation
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout

class SalesInvoiceEmptyStateActivity : BaseActivity() {
    companion object {
        const val ZERO = 0
    }

    lateinit var binding: MultiLayoutBinding

    override fun getToolbarStatusLayout(): ToolbarStatusLayout = binding.toolbarStatusLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MultiLayoutBinding.inflateSalesInvoicePickerEmptyState(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            toolbarStatusLayout.toolbar.setCloseNavigation()
            toolbarStatusLayout.toolbar.setTitle(R.string.title_corrective_original_invoice_picker)
            (thirdView as android.view.View).setOnClickListener(SalesInvoiceEmptyStateClickListener(this@SalesInvoiceEmptyStateActivity, 0))
            // This is set after setCloseNavigation, so it is the last navigation listener this
            // code puts on the toolbar.
            toolbarStatusLayout.toolbar.setNavigationOnClickListener(SalesInvoiceEmptyStateClickListener(this@SalesInvoiceEmptyStateActivity, 1))
        }
    }
}
