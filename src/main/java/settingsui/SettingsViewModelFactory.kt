/*
 * Creates settings view models from shared inputs: country, Realm configuration, API service and
 * financial settings. screenType alone decides which model is built.
 */
package settingsui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.screens.businesssettings.BusinessSettingsViewModel
import com.zenvonor.accounting.settings.screens.invoicessettings.InvoiceSettingsViewModel
import io.realm.RealmConfiguration

class SettingsViewModelFactory(
	private val countryCode: Country.Code,
	private val realm: RealmConfiguration,
	private val apiService: DocumentApiService,
	private val financialSettings: FinancialSettings,
	private val screenType: Int
) : ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return when (screenType) {
			0 -> BusinessSettingsViewModel(financialSettings, apiService, countryCode, realm) as T
			else -> InvoiceSettingsViewModel(financialSettings, apiService, countryCode, realm) as T
		}
	}
}
