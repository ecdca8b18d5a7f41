package app.ui.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import com.zenvonor.accounting.screens.views.numberfield.NumberField
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView

object NumberFieldBindings {
    @JvmStatic
    @BindingAdapter("onChange")
    fun NumberField.bindOnChange(listener: InverseBindingListener?) {
        // A null listener leaves any previously set value listener in place.
        listener?.let {
            addValueListener(object : NumberInputView.ValueChangeListener {
                override fun onValueChanged(value: Double) {
                    listener.onChange()
                }
            })
        }
    }

    @JvmStatic
    @BindingAdapter("value")
    fun NumberField.bindValue(value: Double?) {
        // A null bound value is shown as zero.
        this@bindValue.value = value ?: 0.0
    }
}
