package app.ui.delete

import androidx.annotation.StringRes
import com.zenvonor.accounting.screens.views.delete.DeleteButton

/**
 * Resolves the string resource through the button's own context and stores the text as its label.
 */
fun DeleteButton.applyLabel(
  @StringRes message: Int
) {
  label = context.getString(message)
}
