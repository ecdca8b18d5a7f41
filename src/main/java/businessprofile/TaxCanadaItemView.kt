/*
 * Builds one row of the Canadian tax list from an inflated layout that holds nine tax number
 * fields, and routes every read and write to the single field picked by viewIndex. The binding
 * extension properties give those views their tax names by casting generic binding members to
 * TaxProfileNumberViewCA. Each accessor looks the field up again on every call, so callers set
 * viewIndex before using number, collectTax, numberType or the listener setters. The listener,
 * error and focus setters act only on the edit variants and do nothing on view variants.
 */
package businessprofile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import businessprofile.TaxCanadaItemView.CanadaTaxViewType.*
import com.zenvonor.accounting.R
import com.zenvonor.accounting.taxes.screens.view.TaxProfileNumberViewCA
import app.databinding.TransactionsFilterBinding
import android.widget.TextView

// The Canadian tax row's views (layout 2 of the shared binding), by their ids.
val TransactionsFilterBinding.editFieldGstHst get() = footerLayout as TaxProfileNumberViewCA
/**
 * Each cast throws ClassCastException on first access if that binding member is not a
 * TaxProfileNumberViewCA.
 */
val TransactionsFilterBinding.editFieldPstBc get() = filterView as TaxProfileNumberViewCA
val TransactionsFilterBinding.editFieldPstMb get() = secondaryFilterView as TaxProfileNumberViewCA
val TransactionsFilterBinding.editFieldPstSk get() = statusFieldOne as TaxProfileNumberViewCA
val TransactionsFilterBinding.editFieldQst get() = statusFieldTwo as TaxProfileNumberViewCA
val TransactionsFilterBinding.editHint: TextView get() = headerView
val TransactionsFilterBinding.regionName: TextView get() = captionView
val TransactionsFilterBinding.viewFieldGstHst get() = switchFieldView as TaxProfileNumberViewCA
val TransactionsFilterBinding.viewFieldPstBc get() = labelView as TaxProfileNumberViewCA
val TransactionsFilterBinding.viewFieldPstMbSk get() = statusFieldThree as TaxProfileNumberViewCA
val TransactionsFilterBinding.viewFieldQst get() = toolbarStatusView as TaxProfileNumberViewCA

class TaxCanadaItemView : LinearLayout {

	/**
	 * Fixed at construction; here it only feeds collectTaxVisible and does not change which field
	 * viewIndex selects.
	 */
	val isEditable: Boolean

	val binding: TransactionsFilterBinding

	constructor(context: Context, isEditable: Boolean) : super(context) {
		this.isEditable = isEditable
		// Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
		// child of this LinearLayout and can be handed to bind.
		val view = LayoutInflater.from(context).inflate(R.layout.tax_canada_item_view, this, false)
		addView(view)
		binding = TransactionsFilterBinding.bind(view)
	}

	/**
	 * Which of the tax number fields of the layout this item works on.
	 */
	enum class CanadaTaxViewType {
		/**
		 * The view entries are the read-only fields and the edit entries the editable ones; MB and
		 * SK share one read-only field but have separate editable ones.
		 */
		viewGstHst,
		viewPstMbSk,
		viewPstBc,
		viewQst,
		editPstMb,
		editGstHst,
		editPstBc,
		editPstSk,
		editQst
	}

	/**
	 * Changing this redirects every accessor below to another field, without clearing the previous
	 * field's content or listeners.
	 */
	var viewIndex = viewGstHst

	/** The number type of the selected field. */
	val numberType: TaxProfileNumberViewCA.TaxProfileNumberType
		get() = when(viewIndex) {
			viewGstHst -> binding.viewFieldGstHst
			viewPstMbSk -> binding.viewFieldPstMbSk
			viewPstBc -> binding.viewFieldPstBc
			viewQst -> binding.viewFieldQst
			editPstMb -> binding.editFieldPstMb
			editGstHst -> binding.editFieldGstHst
			editPstBc -> binding.editFieldPstBc
			editPstSk -> binding.editFieldPstSk
			editQst -> binding.editFieldQst
		}.numberType

	/** The collect-tax switch shows only on the editable rows. */
	val collectTaxVisible: Boolean get() = isEditable

	companion object {
		// The row variants under the province names the list uses.
		val PROVINCE_ALL = viewGstHst
		val PROVINCE_ALL_EDIT = editGstHst
		val PROVINCE_BC = viewPstBc
		val PROVINCE_BC_EDIT = editPstBc
		/**
		 * There is no read-only SK constant; PROVINCE_MB points at the viewPstMbSk field that MB
		 * and SK share.
		 */
		val PROVINCE_MB = viewPstMbSk
		val PROVINCE_MB_EDIT = editPstMb
		val PROVINCE_SK_EDIT = editPstSk
		val PROVINCE_QC = viewQst
		val PROVINCE_QC_EDIT = editQst
	}

	/**
	 * Every enum value has its own branch, so the when is exhaustive and a new enum value would
	 * fail to compile here until it is mapped.
	 */
	var collectTax: Boolean
		get() = when(viewIndex) {
			viewGstHst -> binding.viewFieldGstHst.collectTax
			viewPstMbSk -> binding.viewFieldPstMbSk.collectTax
			viewPstBc -> binding.viewFieldPstBc.collectTax
			viewQst -> binding.viewFieldQst.collectTax
			editPstMb -> binding.editFieldPstMb.collectTax
			editGstHst -> binding.editFieldGstHst.collectTax
			editPstBc -> binding.editFieldPstBc.collectTax
			editPstSk -> binding.editFieldPstSk.collectTax
			editQst -> binding.editFieldQst.collectTax
		}

		set(value) {
			when(viewIndex) {
				viewGstHst -> binding.viewFieldGstHst.collectTax = value
				viewPstMbSk -> binding.viewFieldPstMbSk.collectTax = value
				viewPstBc -> binding.viewFieldPstBc.collectTax = value
				viewQst -> binding.viewFieldQst.collectTax = value
				editPstMb -> binding.editFieldPstMb.collectTax = value
				editGstHst -> binding.editFieldGstHst.collectTax = value
				editPstBc -> binding.editFieldPstBc.collectTax = value
				editPstSk -> binding.editFieldPstSk.collectTax = value
				editQst -> binding.editFieldQst.collectTax = value
			}
		}

	/**
	 * The setter writes only to the current field, so a number set before viewIndex changes stays
	 * on the earlier field and is not read back afterwards.
	 */
	var number: String
		get() = when(viewIndex) {
			viewGstHst -> binding.viewFieldGstHst.number
			viewPstMbSk -> binding.viewFieldPstMbSk.number
			viewPstBc -> binding.viewFieldPstBc.number
			viewQst -> binding.viewFieldQst.number
			editPstMb -> binding.editFieldPstMb.number
			editGstHst -> binding.editFieldGstHst.number
			editPstBc -> binding.editFieldPstBc.number
			editPstSk -> binding.editFieldPstSk.number
			editQst -> binding.editFieldQst.number
		}

		set(value) {
			when(viewIndex) {
				viewGstHst -> binding.viewFieldGstHst.number = value
				viewPstMbSk -> binding.viewFieldPstMbSk.number = value
				viewPstBc -> binding.viewFieldPstBc.number = value
				viewQst -> binding.viewFieldQst.number = value
				editPstMb -> binding.editFieldPstMb.number = value
				editGstHst -> binding.editFieldGstHst.number = value
				editPstBc -> binding.editFieldPstBc.number = value
				editPstSk -> binding.editFieldPstSk.number = value
				editQst -> binding.editFieldQst.number = value
			}
		}

	/**
	 * For view variants the when yields null and the safe call skips the block, so the listener is
	 * dropped without error.
	 */
	fun setCollectTaxChangeListener(listener: TaxProfileNumberViewCA.CollectTaxListener) {
		when(viewIndex) {
			editPstMb -> binding.editFieldPstMb
			editGstHst -> binding.editFieldGstHst
			editPstBc -> binding.editFieldPstBc
			editPstSk -> binding.editFieldPstSk
			editQst -> binding.editFieldQst
			else -> null
		}?.apply {
			// Inside apply the innermost receiver is the TaxProfileNumberViewCA, so this calls
			// that field's method rather than recursing into this one.
			setCollectTaxChangeListener(listener)
		}

	}

	/**
	 * Shows or clears the error on the selected edit field; for example, with viewIndex set to
	 * viewQst nothing happens.
	 */
	fun setError(showError: Boolean) {
		when(viewIndex) {
			editPstMb -> binding.editFieldPstMb
			editGstHst -> binding.editFieldGstHst
			editPstBc -> binding.editFieldPstBc
			editPstSk -> binding.editFieldPstSk
			editQst -> binding.editFieldQst
			else -> null
		}?.apply {
			setError(showError)
		}

	}

	/**
	 * Focus events come from the selected edit field, not this container; on view variants super
	 * is never called, so the listener is registered nowhere.
	 */
	override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener) {
		when(viewIndex) {
			editPstMb -> binding.editFieldPstMb
			editGstHst -> binding.editFieldGstHst
			editPstBc -> binding.editFieldPstBc
			editPstSk -> binding.editFieldPstSk
			editQst -> binding.editFieldQst
			else -> null
		}?.apply {
			setOnFocusChangeListener(listener)
		}
	}
}
