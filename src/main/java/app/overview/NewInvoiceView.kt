/*
 * Shows the empty state of the quotes card: a title and an action button whose texts are picked
 * from the country code. The button is exposed so a parent can attach its own click listener.
 */
package app.overview

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import api.impl.isNotSpainChecked
import app.databinding.InvoiceCardEmptyBinding
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country

class NewInvoiceView(context: Context) :
        FrameLayout(context, null) {

    /**
     * Inflating with attachToRoot true makes the layout's views children of this FrameLayout, so
     * nothing else has to add them.
     */
    private val binding = InvoiceCardEmptyBinding.inflate(LayoutInflater.from(context), this, true)
    val newInvoiceButton: Button = binding.actionButton

    fun setCountryCode(countryCode: Country.Code) {
        // Both texts use the same test, so button and title always agree: true gives the estimate
        // wording, false the plain quote wording.
        binding.actionButton.setText(
                if (countryCode.isNotSpainChecked()) {
                    R.string.quote_estimate_new
                } else {
                    R.string.quote_new
                })
        binding.titleView.setText(
                if (countryCode.isNotSpainChecked()) {
                    R.string.quote_estimate_empty_text
                } else {
                    R.string.quote_empty_text
                })
    }
}
