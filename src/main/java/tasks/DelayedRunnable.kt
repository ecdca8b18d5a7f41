package tasks

import android.widget.EditText
import app.util2.showKeyboard
import com.zenvonor.accounting.screens.views.inputfield.TextInputField
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView

/**
 * Posted by an input field whose window regains focus while its edit text still holds focus:
 * brings the keyboard back up for that edit text.
 */
class DelayedRunnable private constructor(private val editText: EditText) : Runnable {

    constructor(field: TextInputField) : this(field.editText)

    constructor(field: NumberInputView) : this(field.editText)

    override fun run() {
        showKeyboard(editText.context, editText)
    }
}
