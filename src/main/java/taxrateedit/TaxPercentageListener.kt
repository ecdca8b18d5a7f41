/*
 * Copies each new percentage-field value into the edit fragment's taxRate as a string, for example
 * 7.5 becomes "7.5".
 */
package taxrateedit

import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView

class TaxPercentageListener(private val fragment: TaxEditFragment) : NumberInputView.ValueChangeListener {
    override fun onValueChanged(newValue: Double) {
        fragment.apply {
            val currentContact = taxRate
            // Does nothing while taxRate is null.
            taxRate = currentContact?.copy(percentage = newValue.toString())
        }
    }

}
