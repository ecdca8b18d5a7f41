/*
 * Inflates the profile edit layout, binds its inputs and shows one text input per
 * EditProfileField, plus a separate region control. In init, each input gets a text watcher that
 * reports every edit to the presenter, tagged with its field key. Assigning a presenter calls
 * onRefresh, so the presenter can push labels, text, validators, required flags and visibility
 * back through the ProfileEditView methods. getFieldView is the single key-to-widget mapping used
 * for labels, watchers, required flags and emoji settings, while setFieldText keeps its own
 * parallel mapping. The region is shown either as the region control or as a plain text field,
 * chosen by setRegionAndPostcodeVisible.
 */
package com.zenvonor.accounting.profile.screens.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.inputfield.TextInputField
import app.databinding.EditProfileBinding
import kotlinx.coroutines.CoroutineScope
import app.profile.edit.EditFieldListener
import app.profile.edit.NameFieldValidator
import app.profile.edit.ProfileEditView
import textwatcher.TextChangeListener
import app.util2.setVisible
import app.util2.showConfirmDialog
import app.validation.PostalCodeValidator

class EditProfileView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
  ProfileEditView {

  /**
   * Built once in init; every other method reaches widgets only through it.
   */
  val binding: EditProfileBinding

  var presenter: EditFieldListener? = null
    set(value) {
      // The field is stored before onRefresh runs, so watchers firing during the refresh already
      // reach the new presenter; assigning null only clears it.
      field = value
      value?.onRefresh()
    }

  /**
   * Must be assigned from outside before any read; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  override lateinit var scope: CoroutineScope

  init {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    // Inflated with this view as parent only for layout params, then attached by addView, so this
    // LinearLayout wraps exactly one child, the inflated root.
    val locationDetailsInfo: View =
      inflater.inflate(R.layout.edit_profile_view, this, false)
    addView(locationDetailsInfo)

    // Any missing id throws here, so the layout must keep every one of these ids under its root.
    binding = EditProfileBinding(
      locationDetailsInfo as LinearLayout,
      requireChildView(locationDetailsInfo, R.id.business_details_header),
      requireChildView(locationDetailsInfo, R.id.infoMessage),
      requireChildView(locationDetailsInfo, R.id.profile_business_details_section),
      requireChildView(locationDetailsInfo, R.id.profile_edit_field_business),
      requireChildView(locationDetailsInfo, R.id.profile_edit_field_city),
      requireChildView(locationDetailsInfo, R.id.profile_edit_field_email),
      requireChildView(locationDetailsInfo, R.id.profile_edit_field_first_name),
      requireChildView(locationDetailsInfo, R.id.profile_edit_field_last_name),
      requireChildView(locationDetailsInfo, R.id.profile_edit_field_phone1),
      requireChildView(locationDetailsInfo, R.id.profile_edit_field_phone2),
      requireChildView(locationDetailsInfo, R.id.profile_edit_field_postcode),
      requireChildView(locationDetailsInfo, R.id.profile_edit_field_region),
      requireChildView(locationDetailsInfo, R.id.profile_edit_field_street1),
      requireChildView(locationDetailsInfo, R.id.profile_edit_field_street2),
      requireChildView(locationDetailsInfo, R.id.profile_edit_region)
    )
    orientation = VERTICAL
    // Each watcher captures its own field constant, so the presenter learns which input changed
    // without comparing views.
    for (field in EditProfileField.values()) {
      getFieldView(field)?.addTextWatcher(object : TextChangeListener() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
          // Edits made while no presenter is set are dropped, and a null sequence arrives as the
          // string "null" through Kotlin's nullable toString.
          presenter?.onFieldChanged(field, sequence.toString())
        }
      })
    }
  }

  // Looks up a direct child of the inflated layout and fails the same way generated view bindings do.
  private fun <T : View> requireChildView(root: View, id: Int): T =
    ViewBindings.findChildViewById(root, id)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

  /**
   * The REGION label goes to both the region control and the region text field, because either one
   * may be the visible input.
   */
  override fun setFieldLabel(field: EditProfileField, hintResId: Int) {
    if (field == EditProfileField.REGION) {
      binding.profileEditRegion.label = resources.getString(hintResId)
    }
    getFieldView(field)?.hint = resources.getString(hintResId)
  }

  /**
   * getFieldView is a when expression, so the compiler rejects a new enum constant until it is
   * mapped here; ADDRESS1 and ADDRESS2 map to the street1 and street2 inputs.
   */
  fun getFieldView(field: EditProfileField): TextInputField? = when (field) {
    EditProfileField.FIRST_NAME -> binding.profileEditFieldFirstName
    EditProfileField.LAST_NAME -> binding.profileEditFieldLastName
    EditProfileField.BUSINESS -> binding.profileEditFieldBusiness
    EditProfileField.ADDRESS1 -> binding.profileEditFieldStreet1
    EditProfileField.ADDRESS2 -> binding.profileEditFieldStreet2
    EditProfileField.CITY -> binding.profileEditFieldCity
    EditProfileField.REGION -> binding.profileEditFieldRegion
    EditProfileField.POSTCODE -> binding.profileEditFieldPostcode
    EditProfileField.PHONE1 -> binding.profileEditFieldPhone1
    EditProfileField.PHONE2 -> binding.profileEditFieldPhone2
    EditProfileField.EMAIL -> binding.profileEditFieldEmail
  }

  /**
   * Mirrors getFieldView branch by branch, so a remapped field must be changed in both places.
   */
  override fun setFieldText(field: EditProfileField, value: String) {
    when (field) {
      EditProfileField.FIRST_NAME -> binding.profileEditFieldFirstName.text =
        value
      EditProfileField.LAST_NAME -> binding.profileEditFieldLastName.text =
        value
      EditProfileField.BUSINESS -> binding.profileEditFieldBusiness.text =
        value
      EditProfileField.ADDRESS1 -> binding.profileEditFieldStreet1.text =
        value
      EditProfileField.ADDRESS2 -> binding.profileEditFieldStreet2.text =
        value
      EditProfileField.CITY -> binding.profileEditFieldCity.text =
        value
      EditProfileField.REGION -> binding.profileEditFieldRegion.text =
        value
      EditProfileField.POSTCODE -> binding.profileEditFieldPostcode.text =
        value
      EditProfileField.PHONE1 -> binding.profileEditFieldPhone1.text =
        value
      EditProfileField.PHONE2 -> binding.profileEditFieldPhone2.text =
        value
      EditProfileField.EMAIL -> binding.profileEditFieldEmail.text =
        value
    }
  }

  /**
   * Shows either the business section or the info message, never both: visible=true shows the
   * section and hides the message, and false does the reverse. The message text is set in both
   * cases, so messageResId must be a valid string even when the message stays hidden.
   */
  override fun showPermissionMessage(visible: Boolean, messageResId: Int) {
    binding.profileBusinessDetailsSection.setVisible(visible)
    binding.infoMessage.text = resources.getString(messageResId)
    binding.infoMessage.setVisible(!visible)
  }

  /**
   * First and last name share the same validator instance.
   */
  override fun setValidator(validator: NameFieldValidator) {
    binding.profileEditFieldFirstName.validation = validator
    binding.profileEditFieldLastName.validation = validator
  }

  /**
   * Shows the postal-code change confirmation under the "postalCodeWarning" key with the UK
   * business postcode message.
   */
  override fun hideKeyboard() {
    showConfirmDialog(
      context, "postalCodeWarning",
      context.getString(R.string.message_postal_code_change_title),
      context.getString(R.string.message_uk_business_postal_code_change_message)
    )
  }

  /**
   * Only flags the region control as required; its visibility is set in
   * setRegionAndPostcodeVisible.
   */
  override fun showRegionPicker() {
    binding.profileEditRegion.required = true
  }

  /**
   * Installs the given validator on the postcode input only.
   */
  override fun setHeaderState(validator: PostalCodeValidator) {
    binding.profileEditFieldPostcode.validation = validator
  }

  /**
   * Only sets required on the listed fields; unlisted fields keep their current flag and no
   * visibility changes.
   */
  override fun setVisibleFields(fields: List<EditProfileField>) {
    for (field in fields) {
      getFieldView(field)?.required = true
    }
  }

  /**
   * Sets whether the field accepts emoji; its enabled state is untouched.
   */
  override fun setFieldEnabled(field: EditProfileField, allowEmojis: Boolean) {
    getFieldView(field)?.allowEmojis = allowEmojis
  }

  /**
   * Disables the email input.
   */
  override fun resetFocus() {
    binding.profileEditFieldEmail.isEnabled = false
  }

  /**
   * Enables or disables the business name input.
   */
  override fun setNameEditable(enabled: Boolean) {
    binding.profileEditFieldBusiness.isEnabled = enabled
  }

  /**
   * At most one region input is shown: with showRegion and showPostcode both true the region
   * control shows and the text field hides; with showRegion=true and showPostcode=false only the
   * text field shows; with showRegion=false both hide.
   */
  override fun setRegionAndPostcodeVisible(showRegion: Boolean, showPostcode: Boolean) {
    binding.profileEditRegion.visibility =
      if (showRegion && showPostcode) View.VISIBLE else View.GONE
    binding.profileEditFieldRegion.visibility =
      if (showRegion && !showPostcode) View.VISIBLE else View.GONE
  }

  /**
   * The region control shows the display text, while the region text field is cleared and then set
   * to the id, so REGION reads back as the id and not the label.
   */
  override fun setRegionValue(text: String, id: String) {
    binding.profileEditRegion.text = text
    binding.profileEditFieldRegion.text = ""
    setFieldText(EditProfileField.REGION, id)
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
