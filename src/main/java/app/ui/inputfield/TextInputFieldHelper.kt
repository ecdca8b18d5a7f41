/*
 * Top-level functions, gathered into one JVM class by the annotation, that read, set and watch a
 * TextInputField's text and hint so two-way data binding can push values in and hear about edits.
 */
@file:JvmName("TextInputFieldHelper")

package app.ui.inputfield

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener
import com.zenvonor.accounting.screens.views.inputfield.TextInputField

fun getText(textInputField: TextInputField): String =
    textInputField.text

fun TextInputField.setHint(value: String) {
    hint = value
}

/**
 * A null callback adds nothing. Each call adds another watcher, and only afterTextChanged notifies
 * the listener.
 */
fun addTextChangedCallback(textInputField: TextInputField, callback: InverseBindingListener?) {
    if (callback != null) {
        textInputField.addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) = callback.onChange()
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }
}

/**
 * null is passed on as an empty string.
 */
fun TextInputField.setText(text: String?) =
    setText(text.orEmpty())
