/*
 * Shows a title and an amount inside a card, styled once during construction from XML attributes
 * or from defaults. The second init block reads the elevation and amount style, and applyStyle
 * applies them. applyStyle is not called again, so changing useElevation or amountStyle later
 * doesn't restyle the view.
 */
package com.zenvonor.accounting.screens.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView
import app.util2.withGeneratedId
import widget.applyTextAppearance

/**
 * A card showing a title and a total amount, styled by [amountStyle].
 */
class TotalBalanceField(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Must stay above the property initializers below, which run in declaration order and look up
     * views inside this inflated layout.
     */
    init {
        inflate(context, R.layout.total_balance_field, this)
    }

    private val rootLayout: FrameLayout = findViewById<FrameLayout?>(R.id.total_balance_root).withGeneratedId()
    private val amountView: CurrencyTextView = findViewById<CurrencyTextView?>(R.id.total_balance_view_total).withGeneratedId()
    /** The total amount. */
    val balanceView: CurrencyTextView get() = amountView
    private val titleView: TextView = findViewById<TextView?>(R.id.total_balance_view_title).withGeneratedId()
    private val cardView: CardView = findViewById<CardView?>(R.id.total_balance_card_root).withGeneratedId()
    private val cardElevation: Int = resources.getDimensionPixelSize(R.dimen.card_elevation_1)
    private val cardBackgroundColor: Int = ContextCompat.getColor(context, R.color.transparent)

    var useElevation: Boolean = true
    var amountStyle: AmountStyle = AmountStyle.ARTEFACT

    init {
        val attributesArray = attrs?.let { it ->
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.TotalBalanceField, 0, 0
            ).apply {
                try {
                    useElevation = getBoolean(1, true)
                    // Index 2 holds the enum ordinal, 0 for ARTEFACT and 1 for SUBTITLE; any other
                    // value throws, and the finally block still recycles the array.
                    amountStyle = AmountStyle.values()[getInt(
                        2,
                        0
                    )]
                    applyStyle()
                } finally {
                    recycle()
                    invalidate()
                    requestLayout()
                }
            }
        }

        // With no attributes, the defaults are applied: elevation on and ARTEFACT.
        if (attributesArray == null) {
            applyStyle()
        }
    }

    private fun applyStyle() {
        cardView.elevation = if (useElevation) cardElevation.toFloat() else 0f
        // With elevation, the root gets bottom padding equal to the elevation in pixels; without
        // it, the card background becomes transparent.
        if (useElevation) {
            rootLayout.setPadding(0, 0, 0, cardElevation)
        } else {
            cardView.setCardBackgroundColor(cardBackgroundColor)
        }

        when (amountStyle) {
            AmountStyle.SUBTITLE -> {
                titleView.applyTextAppearance(R.style.TotalBalanceField_Title_Subtitle)
                amountView.applyTextAppearance(R.style.TotalBalanceField_Amount_Subtitle)
            }
            else -> {
                titleView.applyTextAppearance(R.style.TotalBalanceField_Title_Artefact)
                amountView.applyTextAppearance(R.style.TotalBalanceField_Amount_Artefact)
            }
        }
    }

    /**
     * string is a string resource id, not text.
     */
    public fun setTitle(string: Int) {
        titleView.setText(string)
    }

    enum class AmountStyle {
        ARTEFACT,
        SUBTITLE
    }

}
