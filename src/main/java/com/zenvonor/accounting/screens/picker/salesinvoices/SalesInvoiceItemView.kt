/*
 * A sales document list row that forwards each tap to an InvoicePickListener, using the view's tag
 * as the invoice key.
 */
package com.zenvonor.accounting.screens.picker.salesinvoices

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.core.common.screens.picker.InvoicePickListener
import com.zenvonor.accounting.documents.entities.SalesDocument
import com.zenvonor.accounting.screens.views.listitem.ListItemView

class SalesInvoiceItemView(context: Context, attributeSet: AttributeSet) : ListItemView(context, attributeSet), View.OnClickListener {
    var listener: InvoicePickListener? = null
    var salesDocument: SalesDocument? = null

    init {
        this.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The tag must hold a String or the cast throws, and with no listener set the tap is
        // ignored.
        listener?.onInvoiceClicked(v.tag as String)
    }
}
