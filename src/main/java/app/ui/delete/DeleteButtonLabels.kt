@file:JvmName("DeleteButtonLabels")

package app.ui.delete

import androidx.annotation.StringRes
import com.zenvonor.accounting.screens.views.delete.DeleteButton

/**
 * Resolves the string resource through the button's own context and stores the text as its label.
 * The create-document binding passes 0 while its view model has no label yet: the label stays.
 */
@JvmName("setLabel")
fun DeleteButton.applyLabel(
  @StringRes message: Int
) {
  if (message != 0) {
    label = context.getString(message)
  }
}
