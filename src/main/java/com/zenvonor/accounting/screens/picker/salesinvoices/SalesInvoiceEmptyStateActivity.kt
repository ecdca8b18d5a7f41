/*
 * Empty-state picker screen whose only outcomes are results for the caller. The new-invoice button
 * returns RESULT_OK with the createSalesInvoice flag set to true, and the toolbar navigation
 * returns DEFAULT_RESULT.
 */
package com.zenvonor.accounting.screens.picker.salesinvoices

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.activity.BaseActivity
import app.core.common.util.extensions.setSupportActionBar
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import kotlinx.android.synthetic.main.sales_invoice_picker_empty_state.*

class SalesInvoiceEmptyStateActivity : BaseActivity() {

    override fun getToolbarStatusLayout(): ToolbarStatusLayout =
        findViewById(R.id.toolbar_status_layout)

    companion object {
        // Equals Activity.RESULT_CANCELED, so callers see the close as a cancel.
        const val DEFAULT_RESULT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sales_invoice_picker_empty_state)

        // The toolbar is installed as the action bar before its title is set.
        toolbar.setSupportActionBar()

        toolbar.setTitle(R.string.title_corrective_original_invoice_picker)

        newInvoiceButton.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("createSalesInvoice", true))
            finish()
        }

        toolbar.setNavigationOnClickListener {
            setResult(DEFAULT_RESULT)
            finish()
        }
    }

}
