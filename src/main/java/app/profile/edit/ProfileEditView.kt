package app.profile.edit

import app.validation.PostalCodeValidator
import com.zenvonor.accounting.profile.screens.edit.EditProfileField
import display.ScopeProvider

interface ProfileEditView : ScopeProvider {

  // ===========================================================================================//
  //   V I E W   S E T T E R S
  // ===========================================================================================//

  /**
   * Sets the validator to be used for the name fields.
   */
  fun setValidator(validator: NameFieldValidator)

  /**
   * Show permissions message if required.
   */
  fun showPermissionMessage(permission: Boolean, permissionMessage: Int)

  /**
   * Sets the visible fields.
   */
  fun setVisibleFields(visibleFields: List<EditProfileField>)

  /** Sets the edit text on the field item */
  fun setFieldText(field: EditProfileField, text: String)

  /**
   * Sets the header state based on the [validator]
   */
  fun setHeaderState(validator: PostalCodeValidator)

  /**
   * Shows the region picker for US and Canada.
   */
  fun showRegionPicker()

  /**
   * Set the label for the given [field] to [labelRes]
   */
  fun setFieldLabel(field: EditProfileField, labelRes: Int): Unit

  /**
   * Sets the field as editable.
   */
  fun setFieldEnabled(field: EditProfileField, editable: Boolean)

  /**
   * Sets the name fields as editable.
   */
  fun setNameEditable(editable: Boolean)

  /**
   * Resets all fields to unfocused
   */
  fun resetFocus()

  /**
   * Sets region and postal code requirement
   */
  fun setRegionAndPostcodeVisible(region: Boolean, postcode: Boolean)

  /**
   * Hides the soft keyboard.
   */
  fun hideKeyboard()

  /**
   * Shows the region under its display text and keeps the id as the stored value.
   */
  fun setRegionValue(display: String, id: String)
}
