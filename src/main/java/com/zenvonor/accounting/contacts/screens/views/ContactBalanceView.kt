/*
 * Custom row that inflates the contact balance layout inside itself and exposes its amount and
 * label views through a CurrencyTextBinding.
 */
package com.zenvonor.accounting.contacts.screens.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView
import app.databinding.CurrencyTextBinding

class ContactBalanceView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    @JvmField val binding: CurrencyTextBinding

    init {
        // The layout is inflated unattached and then added, so its root becomes the single child
        // of this LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.contact_balance_view, this, false)
        addView(view)

        // A missing id stops construction at once with a NullPointerException that names the
        // resource.
        val amount = ViewBindings.findChildViewById<CurrencyTextView>(view, R.id.contact_balance_amount)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contact_balance_amount))
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.contact_balance_label)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contact_balance_label))

        binding = CurrencyTextBinding(
            view as LinearLayout,
            amount,
            label
        )
    }
}
