package com.zenvonor.accounting.documents.screens.create

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.breakdown.LoadedLineItem
import app.util2.setVisible
import com.zenvonor.accounting.country.entities.Country
import java.text.DecimalFormat
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.breakdown.LineItemClickListener
import app.databinding.ScreenLayoutBinding
import app.util2.setEnabledRecursively
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView

/**
 * Line item row wrapper; all children come from one inflated layout reached through the binding.
 */
class LoadedLineItemDataView : LinearLayout {

    var lineItemClickListener: ((View) -> Unit)? = null
    var optionsClickListener: ((Int) -> Unit)? = null

    private val binding: ScreenLayoutBinding
    private val amountView: CurrencyTextView
    val optionsButton: ImageButton
    private val arrowButton: ImageButton
    private val titleView: TextView
    private val taxSection: LinearLayout
    private val quantityView: TextView
    private val missingStockView: TextView
    private val taxRateView: TextView
    private val destructiveColor: Int
    private val normalTextColor: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.create_document_line_item_view, this, false)
        // Inflated with attachToRoot false and then added, so the binding is bound to the inflated
        // root rather than this view.
        addView(view)

        binding = ScreenLayoutBinding.bind(view)
        optionsButton = binding.lineOptionsButton
        arrowButton = binding.lineArrowButton
        amountView = binding.lineAmount
        titleView = binding.lineTitle
        taxSection = binding.lineTaxSection
        quantityView = binding.lineItemQuantity
        missingStockView = binding.missingStock
        taxRateView = binding.lineTaxRate
        // Colors are resolved once here, at construction time.
        normalTextColor = ContextCompat.getColor(context, R.color.on_surface_65_text)
        destructiveColor = ContextCompat.getColor(context, R.color.destructive_red_text)
        // The whole row is clickable, registered with index 0.
        binding.root.setOnClickListener(LineItemClickListener(this, 0))
    }

    /**
     * Shows one document line: its details, quantity, amount and tax rate, and the missing stock
     * note of an issued invoice. The options button reports the row's position among its siblings,
     * the index the create screen's line options act on.
     */
    fun bindLineItem(item: LoadedLineItem, currencyCode: String, countryCode: Country.Code, proServicesEnabled: Boolean,
                     showTax: Boolean, isQuoteOrEstimate: Boolean, isDraft: Boolean) {
        titleView.text = item.line.details
        quantityView.setVisible(proServicesEnabled)
        quantityView.text = DecimalFormat("0.##").format(item.line.quantity)
        amountView.formatAmount(item.getAmount(false), currencyCode, countryCode)
        taxSection.setVisible(showTax)
        taxRateView.text = item.taxRate.name
        val missing = item.missingStockQuantity > 0 && !isQuoteOrEstimate && !isDraft
        missingStockView.setVisible(missing)
        titleView.setTextColor(if (missing) destructiveColor else normalTextColor)
        optionsButton.setOnClickListener { optionsClickListener?.invoke((parent as? ViewGroup)?.indexOfChild(this) ?: 0) }
    }

    /** Shows the carriage row: its amount and, where tax applies, the tax rate's name. */
    fun render(amountValue: Double, currencyCode: String, countryCode: Country.Code, showTax: Boolean, taxRateName: String) {
        titleView.setText(R.string.carriage)
        quantityView.setVisible(false)
        missingStockView.setVisible(false)
        optionsButton.setVisible(false)
        amountView.formatAmount(amountValue, currencyCode, countryCode)
        taxSection.setVisible(showTax)
        taxRateView.text = taxRateName
    }

    companion object {
        /** Read by app.breakdown.LineItemClickListener (the row's click index). */
        const val initialValue = 0
    }

    /**
     * Passes the enabled state down to every child so the inner buttons follow the row.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnabledRecursively(enabled)
    }
}
