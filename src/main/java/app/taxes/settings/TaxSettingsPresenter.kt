/*
 * Receives each tax settings edit. Most handlers take the TaxSettingsView that raised the edit,
 * plus the new value where there is one. onDefaultIrpfChanged takes only a flag, and
 * onTaxFieldUpdated handles a change to a named field.
 */
package app.taxes.settings

import app.profile.TaxSettingsState.TaxSettingsField

interface TaxSettingsPresenter {

    fun onTaxNumberChanged(taxSettingsView: TaxSettingsView, taxNumber: String)
    fun onTaxDestinationChanged(taxSettingsView: TaxSettingsView, taxDestination: String)
    fun onTaxCalculationChanged(taxSettingsView: TaxSettingsView)
    fun onTaxSchemeChanged(taxSettingsView: TaxSettingsView, taxScheme: String)
    fun onTaxFrequencyChanged(taxSettingsView: TaxSettingsView)
    fun onTaxIrpfChanged(taxSettingsView: TaxSettingsView, taxIrpf: String)
    fun onDefaultIrpfChanged(defaultIrpf: Boolean)
    fun onTaxFieldUpdated(taxSettingsView: TaxSettingsView, taxSettingsField: TaxSettingsField, saveOnSuccess: Any?)
}
