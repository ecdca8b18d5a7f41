/*
 * Merges the view model's services and business settings into one ServiceData value and publishes
 * it to the shared MediatorLiveData. Each call rebuilds the whole state. It uses the first
 * service's first price and ledger account, and falls back to the business settings' service sales
 * account when the service has none.
 */
package com.zenvonor.accounting.productservice.screens.model

import androidx.lifecycle.MediatorLiveData
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.productservice.entities.supportsPriceIncludesTax
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings

class ProductServiceDetailLoader(
    private val viewModel: ProductServiceDetailViewModel,
    private val state: MediatorLiveData<ProductServiceDetailViewModel.ServiceData>,
    private val financialSettings: FinancialSettings,
    private val countryCode: Country.Code
) : () -> Unit {
    override fun invoke() {
        buildState()
    }

    private fun buildState() {
        val services = viewModel.services.value
        val businessSettings = viewModel.businessSettings.value
        // If either source is still null, its data has not arrived yet, so the previous state is
        // left untouched.
        if (services == null || businessSettings == null) {
            return
        }

        // An empty settings result falls back to the view model's defaults, so the account lookup
        // below always has a settings object.
        val settings: RealmBusinessSettings = if (businessSettings.isEmpty()) {
            viewModel.defaultBusinessSettings
        } else {
            businessSettings.first()!!
        }

        val service: RealmService? = services.firstOrNull()

        var incTax = false
        var price = 0.0
        var salesAccountTitle = settings.serviceSales?.toDisplayString()

        if (service != null) {
            // The price counts as tax-inclusive only when all three checks hold. A service with no
            // prices gives false here and a price of 0.0 below.
            incTax = financialSettings.taxRegistered
                     && countryCode.supportsPriceIncludesTax()
                     && service.prices.firstOrNull()?.includesTax == true

            price = service.prices.firstOrNull()?.rate ?: 0.0
            salesAccountTitle = service.salesLedgerAccount?.toDisplayString() ?: salesAccountTitle
        }

        state.value = ProductServiceDetailViewModel.ServiceData(
            service,
            incTax,
            price,
            salesAccountTitle ?: ""
        )
    }
}
