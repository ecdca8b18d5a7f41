/*
 * Rebuilds a list of read-only or editable payment line rows from PaymentLine entities, using the
 * ViewMode set before setPaymentLines is called. currencyCode and countryCode are lateinit and
 * must also be set first. In Viewing mode each item view gets an ActionClickListener for its line;
 * in any other mode only the options button is wired, with a LogTag carrying the row index.
 * PaymentLinesListener declares one callback for each of these two cases.
 */
package com.zenvonor.accounting.transactions.screens.views

import app.analytics.DateFormatter
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import modes.ViewMode
import breakdown.LogTag
import app.ui.clicks.ActionClickListener
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.transactions.payment.entities.PaymentLine
import app.databinding.AttachmentOrPaymentItemBinding
import app.databinding.PaymentLinesBinding

class PaymentLinesView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    val binding = PaymentLinesBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read only while rows are built, so changing it later leaves existing rows alone until
     * setPaymentLines runs again.
     */
    var mode: ViewMode = ViewMode.Viewing
    lateinit var currencyCode: String
    lateinit var countryCode: Country.Code

    var listener: PaymentLinesListener? = null
    var showDetails = false

    fun setPaymentLines(paymentLines: List<PaymentLine>) {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.vertical_divider_medium)

        // Clears the old rows so that repeated calls replace the list instead of appending to it.
        binding.paymentLinesList.removeAllViews()
        paymentLines.forEach { paymentLine ->
            val paymentLineBinding = AttachmentOrPaymentItemBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )

            // Read before addView, so the first row gets 0 and later rows count up in list order.
            val position = binding.paymentLinesList.childCount

            paymentLineBinding.rootLayout.tag = paymentLine
            val paymentListItemView = paymentLineBinding.boundView as PaymentListItemView
            paymentListItemView.applyMode(mode, showDetails)
            with(paymentListItemView) {
                val currencyCode = currencyCode
                val countryCode = countryCode
                descriptionView.isVisible = paymentLine.details.isNotEmpty()
                if (paymentLine.details.isEmpty()) {
                    // A null ledger account leaves the title text null.
                    titleView.text = paymentLine.ledgerAccount?.toDisplayString()
                } else {
                    titleView.text = paymentLine.details
                    descriptionView.text = paymentLine.ledgerAccount?.toDisplayString()
                }
                // A line without a tax rate shows an empty tax label.
                taxRateView.text =
                    paymentLine.taxRate?.let { DateFormatter.localizeName(context, it.name, countryCode) } ?: ""
                amountView.formatAmount(paymentLine.totalAmount, currencyCode, countryCode)
                // In Viewing mode the whole row is clickable for the line itself. Other modes only
                // wire the options button, which uses the row's position.
                if (mode == ViewMode.Viewing) {
                    // The click listener goes on the PaymentListItemView, the receiver of with,
                    // not on rootLayout.
                    setOnClickListener(ActionClickListener(this@PaymentLinesView, paymentLine))
                } else {
                    optionsButton.setOnClickListener(
                        LogTag(
                            this,
                            this@PaymentLinesView,
                            position
                        )
                    )
                }
            }
            binding.paymentLinesList.addView(paymentLineBinding.rootLayout, layoutParams)
        }
    }

    fun setPaymentLinesListener(listener: PaymentLinesListener) {
        this.listener = listener
    }

    interface PaymentLinesListener {
        fun onPaymentLineClick(paymentLine: PaymentLine)
        fun onOptionsClick(position: Int, point: Point)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
