/*
 * Renders a three-line list row from a ListItemField plus a corrected flag. bind builds that data
 * through a ListItemFactory, and refresh copies it into the child views found in init. SavedState
 * parcels both values, so after a restore refresh redraws the same row.
 */
package com.zenvonor.accounting.screens.views.listitem

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView
import app.listitem.ListItemFactory
import app.listitem.ListItemField
import app.util2.setVisible

open class ListItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    lateinit var root: ConstraintLayout
    lateinit var titleView: TextView
    lateinit var firstLineLightTextView: TextView
    lateinit var cisIcon: TextView
    lateinit var amountView: CurrencyTextView
    lateinit var middleLineItemType: TextView
    lateinit var middleLineLightTextView: TextView
    lateinit var middleLineCorrectiveIcon: ImageView
    lateinit var lastLineStatusView: TextView
    lateinit var lastLineLightText: TextView
    lateinit var lastLineCorrectiveIcon: ImageView
    lateinit var lastLineDateView: TextView
    /**
     * Starts as an empty ListItemField, so refresh can run before any bind.
     */
    var itemData = ListItemField()
    /**
     * Chooses which line shows the corrective icon and whether the middle line is visible.
     */
    var isCorrected = false

    init {
        inflate(context, R.layout.list_item_view, this)

        root = findViewById(R.id.list_item_view_root)
        titleView = findViewById(R.id.first_line_title)
        firstLineLightTextView = findViewById(R.id.first_line_light_text)
        cisIcon = findViewById(R.id.cis_icon)
        amountView = findViewById(R.id.first_line_end_amount)
        middleLineItemType = findViewById(R.id.middle_line_item_type)
        middleLineLightTextView = findViewById(R.id.middle_light_text)
        middleLineCorrectiveIcon = findViewById(R.id.middle_line_corrected_icon)
        lastLineStatusView = findViewById(R.id.last_line_status)
        lastLineLightText = findViewById(R.id.last_line_light_text)
        lastLineCorrectiveIcon = findViewById(R.id.last_line_corrected_icon)
        lastLineDateView = findViewById(R.id.last_line_end_date)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast assumes the state came from onSaveInstanceState below; any other Parcelable
        // type throws.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        itemData = savedState.itemData
        isCorrected = savedState.isCorrected
        // Without this call the restored data would not appear until the next bind.
        refresh()
    }

    override fun onSaveInstanceState(): Parcelable {
        super.onSaveInstanceState()
        val superState = super.onSaveInstanceState()
        // The parent's state is wrapped, so ConstraintLayout still restores its own state.
        val savedState = SavedState(superState)
        savedState.itemData = itemData
        savedState.isCorrected = isCorrected
        return savedState
    }

    fun refresh() {
        titleView.text = itemData.title
        firstLineLightTextView.text = itemData.titleLight
        firstLineLightTextView.setVisible(!itemData.titleLight.isEmpty())

        // amount view
        itemData.amountField?.run {
            amountView.formatAmount(amount, currencyCode, countryCode)
        }
        amountView.setVisible(itemData.amountField != null)

        middleLineItemType.text = itemData.middleLineItemType
        middleLineItemType.setVisible(!isCorrected)
        middleLineLightTextView.text = itemData.middleLineLightText
        middleLineLightTextView.setVisible(!isCorrected)
        // The middle and last icons use opposite isCorrected tests, so at most one shows; with
        // isClickable true and isCorrected true, only the last-line icon appears.
        middleLineCorrectiveIcon.setVisible(itemData.isClickable && !isCorrected)

        lastLineStatusView.text = itemData.statusStyle.text
        // statusStyle.color is a color resource id and is resolved against this context.
        lastLineStatusView.setTextColor(ContextCompat.getColor(context, itemData.statusStyle.color))
        lastLineStatusView.setVisible(!itemData.statusStyle.text.isEmpty())
        lastLineLightText.text = itemData.lastLineLightText
        lastLineDateView.text = itemData.lastLineDate
        lastLineCorrectiveIcon.setVisible(itemData.isClickable && isCorrected)

        // Highlighted items switch every text view to the disabled state, which changes how
        // state-dependent text colors resolve.
        titleView.isEnabled = !itemData.isHighlighted
        firstLineLightTextView.isEnabled = !itemData.isHighlighted
        amountView.isEnabled = !itemData.isHighlighted
        middleLineItemType.isEnabled = !itemData.isHighlighted
        middleLineLightTextView.isEnabled = !itemData.isHighlighted
        lastLineStatusView.isEnabled = !itemData.isHighlighted
        lastLineLightText.isEnabled = !itemData.isHighlighted
        lastLineDateView.isEnabled = !itemData.isHighlighted

        cisIcon.setVisible(itemData.isHidden)
        // Text and visibility changes can alter the row size, so a redraw and a relayout are both
        // requested.
        invalidate()
        requestLayout()
    }

    fun <T : Any> bind(item: T, itemDataBuilder: ListItemFactory<T>, isCorrected: Boolean) {
        System.nanoTime()
        // isCorrected is stored before refresh, because refresh reads both values.
        itemData = itemDataBuilder.create(item)
        this.isCorrected = isCorrected
        System.nanoTime()
        refresh()
    }

    /**
     * Values are written and read in the same order: itemData, then isCorrected as an int.
     */
    class SavedState : BaseSavedState {
        var itemData = ListItemField()
        var isCorrected: Boolean = false

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            // A missing parcelable falls back to an empty ListItemField.
            itemData = parcel.readParcelable(ListItemField::class.java.classLoader) ?: ListItemField()
            isCorrected = parcel.readInt() == 1
        }

        override fun writeToParcel(out: Parcel?, flags: Int) {
            super.writeToParcel(out, flags)
            // With a null Parcel the safe calls write nothing.
            out?.writeParcelable(itemData, flags)
            out?.writeInt(if (isCorrected) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    // Returns a typed array of nulls for the framework to fill.
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
