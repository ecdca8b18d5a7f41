/*
 * Builds the global search view model for the ViewModel framework. It wires a fresh
 * RealmSearchDataSource from the stored Realm configuration, mode, country, features and edition,
 * and adds the search filters and the all-results flag.
 */
package app.globalsearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.impl.SubscriptionAvailability
import app.documents2.ListType
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.globalsearch.GlobalSearchViewModel
import io.realm.RealmConfiguration

internal class GlobalSearchViewModelFactory(
    private val realmConfig: RealmConfiguration,
    private val isOnlineMode: Boolean,
    private val countryCode: Country.Code,
    private val apiFeatures: SubscriptionAvailability,
    private val subscriptionType: AccountingEdition,
    private val searchFilters: List<ListType>,
    private val isAllResults: Boolean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored. Every call returns a new GlobalSearchViewModel, and each call
        // opens its own Realm through the new data source.
        return GlobalSearchViewModel(
            RealmSearchDataSource(
                realmConfig,
                isOnlineMode,
                countryCode,
                apiFeatures,
                subscriptionType
            ), searchFilters, isAllResults
        ) as T
    }
}
