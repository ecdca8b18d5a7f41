package app.profile.edit

import com.zenvonor.accounting.profile.screens.edit.EditProfileField

/**
 * Receives redraw requests and field edits from the edit screen.
 */
interface EditFieldListener {
  /**
   * Redraw the UI.
   */
  fun onRefresh()

  /**
   * Something has changed in the UI.
   */
  fun onFieldChanged(field: EditProfileField, value: Any?)
}
