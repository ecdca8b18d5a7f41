package com.zenvonor.accounting.shared

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zenvonor.accounting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The create and edit screens set their layouts through DataBindingUtil: each data-binding layout
 * inflates in an activity of the app's theme, and the app's mapper builds the screen's generated
 * binding from the layout's tags and view types. (The four forms with an attachments section,
 * create document, money and payment and edit attachment, build their attachment views from the
 * signed-in session, so their parts' job tests inflate them through their screens.)
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    // Each layout and the binding class that DataBinderMapperImpl builds for it.
    private val layouts = mapOf(
        R.layout.activity_accounts_list to "AccountListBindingImpl",
        R.layout.activity_create_account to "CreateAccountBinding2",
        R.layout.activity_create_contact to "CreateContactBinding",
        R.layout.activity_create_document_item to "CreateLineItemBinding2",
        R.layout.activity_create_payment_line to "PaymentLineBinding2",
        R.layout.activity_create_product_service to "ProductServiceBindingImpl",
        R.layout.activity_edit_business_settings to "BusinessSettingsBinding2",
        R.layout.activity_edit_contact_address to "ContactAddressBindingImpl",
        R.layout.activity_edit_contact_business to "EditContactBusinessBindingImpl",
        R.layout.activity_edit_document_address to "EditDocumentAddressBinding2",
        R.layout.activity_edit_document_carriage to "EditDocumentCarriageBinding",
        R.layout.activity_edit_invoice_settings to "InvoiceSettingsBindingImpl",
        R.layout.activity_stock_adjustment to "StockAdjustmentBinding2",
        R.layout.activity_void_invoice to "VoidInvoiceBindingImpl",
        R.layout.fragment_account_detail to "AccountDetailsBindingImpl"
    )

    @Test
    fun dataBindingLayoutsGetTheirGeneratedBindings() {
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(context)
        val failures = layouts.mapNotNull { (layout, bindingName) ->
            val name = context.resources.getResourceEntryName(layout)
            try {
                val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layout, null, false)
                assertEquals(name, bindingName, binding.javaClass.simpleName)
                assertTrue(name, binding.root.tag == null)
                null
            } catch (e: Throwable) {
                "$name: $e" + (e.cause?.let { " <- $it" } ?: "")
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
