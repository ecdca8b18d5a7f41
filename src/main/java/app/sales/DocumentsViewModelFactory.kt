/*
 * Creates the document list view model from fixed constructor arguments. It ignores modelClass and
 * always returns a DocumentsFragmentViewModel, cast to the requested type.
 */
package app.sales

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.screens.list.DocumentsFragmentViewModel
import app.document.filter.DocumentFilter
import io.realm.RealmConfiguration

class DocumentsViewModelFactory(
    val countryCode: Country.Code,
    val showStatus: Boolean,
    val hasQuickEntries: Boolean,
    val initialFilter: DocumentFilter,
    val realmConfig: RealmConfiguration
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DocumentsFragmentViewModel(countryCode, showStatus, hasQuickEntries, initialFilter, realmConfig) as T
}
