/*
 * Keeps the edit fragment's taxRate name in step with the name field by swapping in a copy after
 * each text change.
 */
package taxrateedit

import android.text.Editable
import android.text.TextWatcher

class TaxNameWatcher(private val fragment: TaxEditFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.apply {
            val currentContact = taxRate
            // Does nothing while taxRate is null.
            taxRate = currentContact?.copy(name = s.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
