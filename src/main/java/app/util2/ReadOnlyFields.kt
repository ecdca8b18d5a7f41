@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.view.View
import android.view.ViewGroup
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField

/** Hides each read-only field under this view that has no text, and shows the others. */
fun View.updateReadOnlyFieldsVisibility() {
    if (this is com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField) {
        setVisible(text.isNotEmpty())
    } else if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).updateReadOnlyFieldsVisibility()
    }
}
