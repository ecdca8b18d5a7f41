/*
 * Lets the Android lifecycle library build the money screen's view model from its launch settings,
 * API service and text defaults. Each create call reads the edition from the API service at that
 * moment and hands the view model a new CreateMoneyFactoryImpl. The view model then builds its own
 * state and store through that factory, so the factory must receive the same configuration and
 * services.
 */
package app.money

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.tax.model.TaxOptions
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.transactions.screens.create.CreateMoneyViewModel
import io.realm.RealmConfiguration

class CreateMoneyViewModelFactory(
        private val realm: RealmConfiguration,
        private val taxOptions: TaxOptions,
        private val countryCode: Country.Code,
        private val intentConfiguration: IntentConfiguration,
        private val api: DocumentApiService,
        private val preferences: SharedPreferences,
        private val defaultDepositDescription: String,
        private val defaultTransferDescription: String,
        private val outsideOfCanadaText: String
) :
        ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CreateMoneyViewModel(taxOptions, countryCode, api.accountingEdition, intentConfiguration,
                CreateMoneyFactoryImpl(realm, intentConfiguration, api, countryCode, preferences,
                        defaultDepositDescription, defaultTransferDescription, outsideOfCanadaText)) as T
    }
}
