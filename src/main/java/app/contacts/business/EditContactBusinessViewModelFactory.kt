/*
 * Supplies the Android view model framework with an EditContactBusinessViewModel built from the
 * country, repositories, settings and API service given to this factory. The factory holds these
 * values and passes them on unchanged at creation time, so one instance yields view models with
 * identical setup.
 */
package app.contacts.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.items.SalesPriceTypeRepository
import app.taxes.repository.TaxRateRepository
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.screens.create.business.EditContactBusinessViewModel
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.BusinessCisSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings

/**
 * isEditing defaults to false, so callers that omit it get the non-editing setup.
 */
class EditContactBusinessViewModelFactory(
        private val countryCode: Country.Code,
        private val contactRepository: SalesPriceTypeRepository,
        private val localStore: TaxRateRepository,
        private val financialSettings: FinancialSettings,
        private val invoiceSettings: InvoiceSettings,
        private val cisSettings: BusinessCisSettings,
        private val apiService: DocumentApiService,
        private val isEditing: Boolean = false
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is requested, this builds an EditContactBusinessViewModel and casts
        // it unchecked to T, so it only suits requests for that class.
        return EditContactBusinessViewModel(countryCode, contactRepository, localStore, financialSettings, invoiceSettings, cisSettings, apiService, isEditing) as T
    }
}
