package app.ui.bindings

import android.widget.CompoundButton
import androidx.databinding.InverseBindingListener
import com.zenvonor.accounting.screens.views.switchfield.SwitchField

/**
 * The data-binding adapters of a SwitchField's checked state: the generated bindings set it from
 * the view model and are told when the user changes it (two-way binding).
 */
object CheckedBindingAdapter {

    /** Shows [checked]; an unchanged value is not set again, so no change is reported back. */
    @JvmStatic
    fun setChecked(view: SwitchField, checked: Boolean?) {
        val value = checked ?: false
        if (view.checked != value) view.checked = value
    }

    /** [listener] is told whenever the user changes the checked state. */
    @JvmStatic
    fun setCheckedListener(view: SwitchField, listener: InverseBindingListener?) {
        view.onCheckedChangeListener = listener?.let { CompoundButton.OnCheckedChangeListener { _, _ -> it.onChange() } }
    }

    @JvmStatic
    fun setCheckedChangedListener(view: SwitchField, listener: InverseBindingListener?) = setCheckedListener(view, listener)

    @JvmStatic
    fun setCheckedChangeListener(view: SwitchField, listener: InverseBindingListener?) = setCheckedListener(view, listener)

    @JvmStatic
    fun setCheckedAttrChanged(view: SwitchField, listener: InverseBindingListener?) = setCheckedListener(view, listener)
}
