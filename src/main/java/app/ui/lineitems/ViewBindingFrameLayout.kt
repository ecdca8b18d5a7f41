/*
 * Frame layout that inflates the empty invoice card binding and attaches it to itself immediately.
 */
package app.ui.lineitems

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

class ViewBindingFrameLayout(context: Context) : FrameLayout(context) {
    val binding = app.databinding.InvoiceCardEmptyBinding.inflate(LayoutInflater.from(context), this, true)
}
