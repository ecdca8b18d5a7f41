/*
 * Builds one of three view models from the same country code and Realm configuration, selected by
 * viewModelKind rather than by the class that is requested.
 */
package app.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.accounting.contacts.screens.details.ContactDetailsViewModel
import com.zenvonor.accounting.contacts.screens.selectcontact.SelectContactViewModel
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.overview.OverviewViewModel
import io.realm.RealmConfiguration

class ContactViewModelFactory(
    private val code: Country.Code,
    private val realm: RealmConfiguration,
    private val viewModelKind: Int = 0
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // 0 gives the details model, 1 the select-contact model, and any other value the overview
        // model; the unchecked cast to T means the caller must pass the kind that matches the
        // requested class.
        return when (viewModelKind) {
            0 -> ContactDetailsViewModel(code, realm)
            1 -> SelectContactViewModel(code, realm)
            else -> OverviewViewModel(code, realm)
        } as T
    }
}
