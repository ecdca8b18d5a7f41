/*
 * Shows Canadian tax registrations as a vertical list with one TaxCanadaItemView per
 * TaxProfileField found in the supplied map. populateRegions rebuilds the list from scratch on
 * each call. For each row it labels the row from the AddressRegion records in the API store, picks
 * a province-specific number view depending on whether the row shows its collect-tax control, and
 * fills in the number and collect-tax flag. When the list is editable, it forwards text, focus and
 * collect-tax changes to the caller's optional listeners, tagging each event with the row's field,
 * and marks rows whose data is invalid.
 */
package com.zenvonor.accounting.taxes.screens.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.AddressRegion
import app.data.access.DtoRepository
import app.profile.TaxProfileValidator.TaxProfileField
import businessprofile.ListItemCollectTaxListener
import businessprofile.ListItemNumberWatcher
import businessprofile.TaxFieldFocusListener
import businessprofile.TaxCanadaItemView
import java.util.Hashtable
import app.databinding.TransactionsFilterBinding
import businessprofile.editFieldGstHst
import businessprofile.editFieldPstBc
import businessprofile.editFieldPstMb
import businessprofile.editFieldPstSk
import businessprofile.editFieldQst
import businessprofile.editHint
import businessprofile.regionName
import businessprofile.viewFieldGstHst
import businessprofile.viewFieldPstBc
import businessprofile.viewFieldPstMbSk
import businessprofile.viewFieldQst

// The row binding's fields under the names this list uses for them.
private val TransactionsFilterBinding.numberAll get() = viewFieldGstHst
private val TransactionsFilterBinding.numberAllEdit get() = editFieldGstHst
private val TransactionsFilterBinding.numberBc get() = viewFieldPstBc
private val TransactionsFilterBinding.numberBcEdit get() = editFieldPstBc
/**
 * Manitoba and Saskatchewan share this one read-only view, while each has its own edit view below.
 */
private val TransactionsFilterBinding.numberMbSk get() = viewFieldPstMbSk
private val TransactionsFilterBinding.numberMbEdit get() = editFieldPstMb
private val TransactionsFilterBinding.numberSkEdit get() = editFieldPstSk
private val TransactionsFilterBinding.numberQc get() = viewFieldQst
private val TransactionsFilterBinding.numberQcEdit get() = editFieldQst

class TaxCanadaListView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    /**
     * Its parameters follow TextWatcher.onTextChanged, with the field of the row that changed
     * added first.
     */
    interface NumberTextListener {
        fun onTextChanged(
            field: TaxProfileField,
            text: CharSequence,
            start: Int,
            before: Int,
            count: Int
        )
    }

    interface NumberFocusListener {
        fun onFocusChanged(field: TaxProfileField, view: View, hasFocus: Boolean)
    }

    interface CollectTaxListener {
        fun onCollectTaxChanged(field: TaxProfileField, collectTax: Boolean)
    }

    /**
     * Input for one row: number is shown only when collectTax is true, and valid is checked only
     * when the list is editable.
     */
    data class TaxData(val number: String, val collectTax: Boolean, val valid: Boolean)

    init {
        // this is a LinearLayout with VERTICAL orientation
        orientation = VERTICAL
    }

    /**
     * Rows are created in TaxProfileField declaration order, not Hashtable order. A field missing
     * from data gets no row, and an empty map leaves the list empty. Each listener is optional and
     * is wired only when editable is true.
     */
    fun populateRegions(
        api: DocumentApiService,
        data: Hashtable<TaxProfileField, TaxData>,
        editable: Boolean,
        numberTextListener: NumberTextListener?,
        numberFocusListener: NumberFocusListener?,
        collectTaxChange: CollectTaxListener?
    ) {
        // remove all children
        removeAllViews()

        // add back from the new information
        // ensuring order by the actual order in the enum
        TaxProfileField.values().forEach { field ->
            val value = data[field]

            if (value != null) {
                val itemView = TaxCanadaItemView(context, editable)

                // only visible when editing is activated
                if (field == TaxProfileField.TAX_GST_HST && editable)
                    // Only the GST/HST row gets the hint, and only in editable mode.
                    itemView.binding.editHint.visibility = View.VISIBLE

                val country = field.getProvinceCode()

                // set up tax label from the region code
                var countryName = context.getString(R.string.tax_canada_all_gsthst)

                val countryRegionValues = api.store.getAllDefault(AddressRegion::class.java)

                // For a province code such as "BC" this gives "CA-BC", which selects the layout
                // below.
                var code = "CA-${country}"

                // The lookup adds the "CA-" prefix only when it is missing, so both "QC" and
                // "CA-QC" match the region whose id is "CA-QC".
                val region = countryRegionValues
                    .find { region ->
                        region.id == (when {
                            country.startsWith("CA-") -> country
                            else -> "CA-$country"
                        })
                    }

                if (region != null) {
                    val displayAs = region.displayAs
                    if (displayAs != null) {
                        countryName = displayAs
                    }
                }

                itemView.binding.regionName.text = countryName
                // Each branch records the variant in viewIndex and reveals just one number view,
                // the read-only one when collectTaxVisible is false and the edit one otherwise;
                // any code other than BC, MB, SK or QC uses the all-province views.
                when (code) {
                    "CA-BC" -> {
                        if (!itemView.collectTaxVisible) {
                            itemView.viewIndex = TaxCanadaItemView.PROVINCE_BC
                            itemView.binding.numberBc.visibility = View.VISIBLE
                        }
                        else {
                            itemView.viewIndex = TaxCanadaItemView.PROVINCE_BC_EDIT
                            itemView.binding.numberBcEdit.visibility = View.VISIBLE
                        }
                    }
                    "CA-MB" -> {
                        if (!itemView.collectTaxVisible) {
                            itemView.viewIndex = TaxCanadaItemView.PROVINCE_MB
                            itemView.binding.numberMbSk.visibility = View.VISIBLE
                        }
                        else {
                            itemView.viewIndex = TaxCanadaItemView.PROVINCE_MB_EDIT
                            itemView.binding.numberMbEdit.visibility = View.VISIBLE
                        }
                    }
                    "CA-SK" -> {
                        if (!itemView.collectTaxVisible) {
                            // shares the non-editable layout with Manitoba
                            itemView.viewIndex = TaxCanadaItemView.PROVINCE_MB
                            itemView.binding.numberMbSk.visibility = View.VISIBLE
                        }
                        else {
                            itemView.viewIndex = TaxCanadaItemView.PROVINCE_SK_EDIT
                            itemView.binding.numberSkEdit.visibility = View.VISIBLE
                        }
                    }
                    "CA-QC" -> {
                        if (!itemView.collectTaxVisible) {
                            itemView.viewIndex = TaxCanadaItemView.PROVINCE_QC
                            itemView.binding.numberQc.visibility = View.VISIBLE
                        }
                        else {
                            itemView.viewIndex = TaxCanadaItemView.PROVINCE_QC_EDIT
                            itemView.binding.numberQcEdit.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        if (!itemView.collectTaxVisible) {
                            itemView.viewIndex = TaxCanadaItemView.PROVINCE_ALL
                            itemView.binding.numberAll.visibility = View.VISIBLE
                        }
                        else {
                            itemView.viewIndex = TaxCanadaItemView.PROVINCE_ALL_EDIT
                            itemView.binding.numberAllEdit.visibility = View.VISIBLE
                        }
                    }
                }

                // With collectTax false, the number from data is not applied, so the row keeps
                // whatever number the item view starts with.
                if (value.collectTax) {
                    itemView.number = value.number
                }
                itemView.collectTax = value.collectTax

                if (editable) {
                    // notify text changes to parent
                    if (numberTextListener != null) {
                        val watcher = ListItemNumberWatcher(numberTextListener, field, itemView)

                        // Only the edit variants receive the watcher; a row left on a read-only
                        // variant reports no text changes even though the list is editable.
                        when (itemView.viewIndex) {
                            TaxCanadaItemView.PROVINCE_ALL_EDIT -> itemView.binding.numberAllEdit.addTextWatcher(watcher)
                            TaxCanadaItemView.PROVINCE_BC_EDIT -> itemView.binding.numberBcEdit.addTextWatcher(watcher)
                            TaxCanadaItemView.PROVINCE_MB_EDIT -> itemView.binding.numberMbEdit.addTextWatcher(watcher)
                            TaxCanadaItemView.PROVINCE_SK_EDIT -> itemView.binding.numberSkEdit.addTextWatcher(watcher)
                            TaxCanadaItemView.PROVINCE_QC_EDIT -> itemView.binding.numberQcEdit.addTextWatcher(watcher)
                            else -> {}
                        }
                    }
                    // notify collect tax changes to parent
                    if (collectTaxChange != null)
                        // The adapter carries the field, so the caller can tell which row's
                        // collect-tax setting changed.
                        itemView.setCollectTaxChangeListener(ListItemCollectTaxListener(collectTaxChange, field))
                    // notify focus changes to parent
                    if (numberFocusListener != null)
                        // Focus events are likewise tagged with the row's field before they reach
                        // the caller.
                        itemView.setOnFocusChangeListener(TaxFieldFocusListener(numberFocusListener, field))
                    // invalid regions are shown with an error
                    if (!value.valid) {
                        // Because this sits inside the editable branch, read-only rows never show
                        // an error, whatever their valid flag.
                        itemView.setError(true)
                    }
                }


                // Appending each row inside the loop keeps the on-screen order equal to the enum
                // order.
                addView(itemView)
            }
        }
    }
}
