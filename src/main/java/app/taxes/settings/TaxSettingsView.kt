/*
 * Setters that show or hide each tax settings field and make the tax scheme editable or not.
 * Implementers must also be a ScopeProvider.
 */
package app.taxes.settings

import display.ScopeProvider

interface TaxSettingsView : ScopeProvider {
    fun setTaxSchemeEditable(editable : Boolean)
    fun setTaxNumberVisible(visible : Boolean)
    fun setTaxDestinationVisible(visible : Boolean)
    fun setTaxCalculationVisible(visible: Boolean)
    fun setDefaultIRPFVisible(visible: Boolean)
    fun setTaxFrequencyVisible(visible: Boolean)
}
