/*
 * Rebuilds a list of payment line rows in editing mode from LoadedPaymentLine items. Each row is a
 * PaymentListItemView that shows the line's details or ledger account name, a localized tax rate
 * name and a formatted amount. currencyCode and countryCode are lateinit and must be set before
 * setPaymentLines, and showDetails is read when each row is built. Each row's options button gets
 * a LogTag built from the item view, this view and the row index. The listener property holds a
 * PaymentLineOptionsListener whose onOptionsClick takes a position and a point.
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
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import app.databinding.AttachmentOrPaymentItemBinding
import app.databinding.PaymentLinesBinding
import app.money.LoadedPaymentLine

class EditPaymentLinesView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private val binding = PaymentLinesBinding.inflate(LayoutInflater.from(context), this, true)
    val paymentLinesList: LinearLayout = binding.paymentLinesList

    lateinit var currencyCode: String
    lateinit var countryCode: Country.Code
    var amountError = false
    var listener: PaymentLineOptionsListener? = null
    var showDetails = false

    fun setPaymentLines(paymentLines: List<LoadedPaymentLine>) {
        val loadedLines = paymentLines
        // True if any line is flagged and false for an empty list, so callers can block saving
        // while an amount is invalid.
        amountError = loadedLines.any { it.amountError }
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // All rows share this one LayoutParams instance, each with the same bottom spacing.
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.vertical_divider_medium)

        // Clears the old rows so that repeated calls replace the list instead of appending to it.
        paymentLinesList.removeAllViews()
        for (i in loadedLines.indices) {
            val loadedLine = loadedLines[i]
            val paymentLineBinding = AttachmentOrPaymentItemBinding.inflate(
                LayoutInflater.from(context), null, false
            )

            // Read before addView, so rows get 0, 1, 2 and so on, matching their index in
            // paymentLines.
            val position = paymentLinesList.childCount

            paymentLineBinding.rootLayout.tag = loadedLine
            val paymentListItemView = paymentLineBinding.boundView as PaymentListItemView
            paymentListItemView.applyMode(ViewMode.Editing, showDetails)
            with(paymentListItemView) {
                val currencyCode = currencyCode
                val countryCode = countryCode
                // With empty details, the title shows the ledger account name and the description
                // is hidden; otherwise the details become the title and the account name goes
                // below it.
                descriptionView.isVisible = loadedLine.line.details.isNotEmpty()
                if (loadedLine.line.details.isEmpty()) {
                    titleView.text = loadedLine.ledgerAccountName
                } else {
                    titleView.text = loadedLine.line.details
                    descriptionView.text = loadedLine.ledgerAccountName
                }
                taxRateView.text = DateFormatter.localizeName(context, loadedLine.taxRate.name, countryCode)
                amountView.formatAmount(loadedLine.line.amount, currencyCode, countryCode)
                // Lines whose amount is flagged are drawn in the error colour.
                amountView.setTextColor(
                    if (loadedLine.amountError) amountErrorColor else this.amountColor
                )
                optionsButton.setOnClickListener(
                    LogTag(
                        this,
                        this@EditPaymentLinesView,
                        position
                    )
                )
            }
            paymentLinesList.addView(paymentLineBinding.rootLayout, layoutParams)
        }
    }

    fun setPaymentLinesListener(listener: PaymentLineOptionsListener) {
        this.listener = listener
    }

    interface PaymentLineOptionsListener {
        fun onOptionsClick(position: Int, point: Point)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
