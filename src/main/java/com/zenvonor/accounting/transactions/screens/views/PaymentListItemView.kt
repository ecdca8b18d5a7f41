/*
 * A list row for a payment that inflates its content layout into itself and exposes the child
 * views so callers can fill in the title, amount, description and tax rate. applyMode restyles the
 * row for a ViewMode. Editing and Creating give it an edit-field background, margins and padding,
 * and show the options button. ReadOnly gives it a flat surface background and swaps the options
 * button for a padding spacer. Tax-rate visibility is set separately in every mode.
 */
package com.zenvonor.accounting.transactions.screens.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView
import app.databinding.PaymentListItemContentBinding
import app.util2.setVisible
import modes.ViewMode

class PaymentListItemView(
	context: Context,
	attrs: AttributeSet?
) : LinearLayout(context, attrs) {
	
	private val binding = PaymentListItemContentBinding.inflate(LayoutInflater.from(context), this, true)
	val titleView: TextView = binding.paymentListItemTitle
	val amountView: CurrencyTextView = binding.paymentListItemAmount
	val descriptionView: TextView = binding.paymentListItemDescription
	val taxRateView: TextView = binding.paymentListItemTaxRate
	val optionsButton: ImageButton = binding.paymentListItemOptionsBtn
	val noOptionsPaddingView: View = binding.paymentListItemNoOptionsPadding
	
	
	/**
	 * Dimensions are resolved to pixel sizes once, at construction.
	 */
	private val editFieldsHorizontalMargin = resources.getDimensionPixelSize(R.dimen.edit_fields_horizontal_margin)
	private val activityHorizontalMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
	private val verticalSpacingMedium = resources.getDimensionPixelSize(R.dimen.vertical_spacing_medium_10)
	private val verticalSpacingSmall = resources.getDimensionPixelSize(R.dimen.vertical_spacing_small)
	/**
	 * These are the normal and error text colours for the amount, read once so callers don't have
	 * to look them up.
	 */
	val amountColor = ContextCompat.getColor(context, R.color.on_surface_text)
	val amountErrorColor = ContextCompat.getColor(context, R.color.destructive_red_text)
	
	fun applyMode(mode: ViewMode, showTaxRate: Boolean) {
		when (mode) {
			// Viewing leaves background, margins, padding and button visibility as they were, so
			// any earlier styling stays.
			ViewMode.Viewing -> {}
			ViewMode.Editing,
			ViewMode.Creating -> {
				binding.root.background = ContextCompat.getDrawable(context, R.drawable.edit_field_rounded_top_background)
				(binding.root.layoutParams as LinearLayout.LayoutParams).apply {
					marginStart = activityHorizontalMargin
					marginEnd = activityHorizontalMargin
					// Only the bottom margin changes here; left, top and right are passed back
					// unchanged.
					setMargins(leftMargin, topMargin, rightMargin, verticalSpacingSmall)
				}
				
				// Left padding uses the edit-field margin, right keeps its current value, and top
				// and bottom both get medium spacing.
				binding.root.setPadding(
					editFieldsHorizontalMargin,
					verticalSpacingMedium,
					binding.root.paddingRight,
					verticalSpacingMedium
				)
				optionsButton.setVisible(true)
				noOptionsPaddingView.setVisible(false)
			}
			ViewMode.ReadOnly -> {
				binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.surface))
				optionsButton.setVisible(false)
				noOptionsPaddingView.setVisible(true)
			}
		}
		// This runs in all modes, Viewing included.
		taxRateView.visibility = if (showTaxRate) View.VISIBLE else View.GONE
	}
}
