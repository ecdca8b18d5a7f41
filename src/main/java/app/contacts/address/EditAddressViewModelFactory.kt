/*
 * Creates the contact address view model for the Android ViewModelProvider. It passes a
 * ContactStateFactory built from the country code, addresses, Realm configuration and contact
 * type, plus the edit, delete, required-field and loading flags.
 */
package app.contacts.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.screens.create.address.EditContactAddressViewModel
import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration

class EditAddressViewModelFactory(
  val countryCode: Country.Code?,
  val realm: RealmConfiguration?,
  val addresses: AddressPair?,
  val contactType: ContactType.Type,
  val canEdit: Boolean,
  val canDelete: Boolean,
  val isPickerRequired: Boolean,
  val isPostalRequired: Boolean,
  val isLoading: Boolean,
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // countryCode and realm must be set before create is called, because the !! operators throw on
    // null.
    return EditContactAddressViewModel(
      ContactStateFactory(countryCode!!, addresses, realm!!, contactType),
      countryCode,
      canEdit,
      canDelete,
      isPickerRequired,
      isPostalRequired,
      isLoading
    ) as T
  }
}
