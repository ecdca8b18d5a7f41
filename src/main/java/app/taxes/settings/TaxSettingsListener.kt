/*
 * Callbacks for tax settings data: a list of tax schemes, a list of return frequencies, a
 * scheme-loading error or an empty state.
 */
package app.taxes.settings

import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.TaxScheme

interface TaxSettingsListener {
    fun showTaxSchemes(taxSchemes: List<TaxScheme>)
    fun showTaxSchemesError()
    fun showTaxReturnFrequencies(taxFrequencies: List<TaxReturnFrequency>)
    fun showEmptyState()
}
