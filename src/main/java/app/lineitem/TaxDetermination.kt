/*
 * Loads the tax rates that a line item may use and returns them in a copy of its state. The code
 * first decides reverse charge from the contact, then builds tax-rate query parameters from the
 * resources and the item's chosen service and goods type. It then fetches the rates and stores
 * either the result or the error.
 */
package app.lineitem

import api.cache.Result
import app.documents.tax.TaxDetermination as TaxRatesParamsBuilder
import app.vat.EuReverseChargeRules
import com.zenvonor.accounting.taxes.entities.TaxRatesParamsOptional
import com.zenvonor.accounting.taxes.entities.TaxUsage

object TaxDetermination {

  suspend fun loadTaxes(
    state: LineItemState,
    resources: LineItemResources
  ): LineItemState {
    // With no contact, reverse charge is false. The contact's country is resolved against the
    // business country, and a null niBased counts as false.
    val reverseCharge = resources.contact?.let {
      EuReverseChargeRules.isDestinationVat(
        hasDestinationVat = resources.financialSettings.destinationVat,
        isSales = resources.documentType.isSales(),
        businessCountry = resources.countryCode,
        contactIsVatRegistered = it.isVatRegistered,
        contactCountry = it.countryForTaxRules(resources.countryCode),
        contactIsNorthernIreland = it.niBased ?: false,
        documentDateEu = resources.date
      )
    } ?: false

    // Missing contact or service ids fall back to empty strings. Usage is Sales only for sales
    // document types, otherwise Purchase.
    val taxRatesParams = TaxRatesParamsBuilder.buildTaxRatesParams(
      businessCountryCode = resources.countryCode,
      isNorthernIreland = resources.business.isNorthernIreland(),
      usage = if (resources.documentType.isSales()) TaxUsage.Sales else TaxUsage.Purchase,
      date = resources.date,
      contactId = resources.contact?.id ?: "",
      serviceId = state.service?.id ?: "",
      euGoodsServicesType = state.euGoodsServicesType?.id,
      needsDestinationVat = reverseCharge,
      destinationVatConsignment = resources.lineItemHolder.documentData.consignment,
      destinationVatRateNotInUse = false,
      includeLineDetermination = true,
      servicesRepository = resources.priceFormat
    )

    // Failure clears taxes and sets tdeError. Success replaces only taxes, so an earlier tdeError
    // stays in the returned state.
    return when (val result = resources.service.fetchTaxRates(taxRatesParams, TaxRatesParamsOptional.lineItem)) {
      is Result.Success -> state.copy(taxes = result.data)
      is Result.Failure -> state.copy(taxes = emptyList(), tdeError = result.error)
    }
  }
}
