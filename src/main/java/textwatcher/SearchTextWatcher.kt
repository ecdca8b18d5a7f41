/*
 * Forwards each finished text change to an InverseBindingListener so that two-way data binding
 * reads the new text; the before-change and during-change callbacks do nothing.
 */
package textwatcher

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener

class SearchTextWatcher(private val callback: InverseBindingListener) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int,
                               count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        callback.onChange()
    }
}
