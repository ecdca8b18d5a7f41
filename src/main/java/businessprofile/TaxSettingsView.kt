/*
 * Declares what the tax settings screen supports: showing an authority error, clearing, toggling
 * editability, listing French tax rates, and setting the scheme, VAT number, return frequency and
 * calculation display values. As a ScopeProvider it also supplies a scope to its callers.
 */
package businessprofile

import accounting.sync.ApiError
import app.profile.FrenchTaxValidator.FrenchField
import display.ScopeProvider
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.TaxScheme

interface TaxSettingsView: ScopeProvider {

	fun showTaxAuthority(authorityApiError: ApiError)

	fun clear()

	fun setEditable(status: Boolean)

	/**
	 * errors maps a field to an Int and defaults to an empty map, so rates can be shown with no
	 * field flagged.
	 */
	fun showTaxRates(taxRates: List<FrenchField>, errors: Map<FrenchField, Int> = mapOf())

	fun setTaxSchemeOptions(selectedIndex: TaxScheme, taxSchemes: List<TaxScheme>)

	fun setVatNumber(vatNumber: String)

	fun setTaxReturnFrequencies(taxReturnFrequencyCode: String, frequencies: List<TaxReturnFrequency>)

	fun setTaxSchemeName(taxSchemeName: String)

	fun setPurchaseTaxCalculationDisplay(purchaseTaxCalculationDisplay: String)

	fun setSalesTaxCalculationDisplay(salesTaxCalculationDisplay: String)

	fun setTaxReturnFrequencyCode(taxReturnFrequencyName: String)

	fun setTaxSchemaCode(currentTaxSchemeCode: TaxScheme)
}
