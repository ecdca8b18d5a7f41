/*
 * Relays number input value changes to a data-binding inverse listener.
 */
package app.fields

import androidx.databinding.InverseBindingListener
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView

class NumberInputListener(val binding: InverseBindingListener) : NumberInputView.ValueChangeListener {

    override fun onValueChanged(value: Double) {
        // The value is dropped; data binding reads it back through its own getter.
        binding.onChange()
    }
}
