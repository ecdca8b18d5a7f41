package app.taxes.presenter

import app.profile.TaxProfileValidator
import businessprofile.TaxRegistrationView

/**
 * Presenter that lists the tax registration fields which are not valid yet.
 *
 * @property state Form state and validation
 * @property visibleItems Fields that are not valid, in declaration order
 * @property selectedItems Fields that have been selected
 * @property selectedItem Field that is currently selected
 * @property listener TaxRegistrationView?
 * @property selectedList Additional fields passed to the view
 */
class TaxGstHstPresenter(val state: TaxProfileValidator) {
    val visibleItems = ArrayList<TaxProfileValidator.TaxProfileField>()
    val selectedList = ArrayList<TaxProfileValidator.TaxProfileField>()
    val selectedItems = HashSet<TaxProfileValidator.TaxProfileField>()

    var listener: TaxRegistrationView? = null
    /**
     * GST/HST starts selected and is marked visited in init.
     */
    var selectedItem: TaxProfileValidator.TaxProfileField? = TaxProfileValidator.TaxProfileField.TAX_GST_HST

    init {
        selectedItem?.apply {
            selectedItems.add(this)
        }
    }

    /**
     * Adds every invalid field to [visibleItems] and shows them.
     */
    fun loadItems() {
        // Fields already listed are not added twice, and fields that became valid are not removed.
        TaxProfileValidator.TaxProfileField.values().forEach {
            if (!state.isFieldValid(it) && !visibleItems.contains(it)) {
                visibleItems.add(it)
            }
        }

        // Sorting keeps declaration order even when fields were added across several calls.
        if (visibleItems.size > 1) {
            visibleItems.sortWith(OrdinalComparator())
        }

        listener?.showFields(visibleItems, selectedList)
    }

    /**
     * Orders fields by their declaration order.
     */
    class OrdinalComparator : Comparator<TaxProfileValidator.TaxProfileField> {
        override fun compare(o1: TaxProfileValidator.TaxProfileField,
                             o2: TaxProfileValidator.TaxProfileField): Int {
            return compareValues(o1.ordinal, o2.ordinal)
        }
    }
}
