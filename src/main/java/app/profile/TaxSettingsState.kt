/*
 * Keeps the editable tax part of the financial settings and decides whether it is complete enough
 * to save. Each value comes from the settings passed in, falling back field by field to the stored
 * settings. The init block then fills taxScheme and, after it, taxSubmissionFrequency, whose
 * fallback depends on the scheme. Callers edit the vars, set dirty, query isComplete, and call
 * buildSettings to overlay the edited values on the stored settings.
 */
package app.profile

import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.TaxScheme
import validation.TaxNumberValidator

/**
 * Mutable tax part of the financial settings, taken from the given settings or else from the stored ones.
 */
class TaxSettingsState(val apiService: DocumentApiService, val country: Country.Code, settings: FinancialSettings?) {
    enum class TaxSettingsField {
        TAX_SCHEME,
        VAT_NUMBER,
        TAX_SUBMISSION_FREQUENCY,
        DEFAULT_IRPF,
        DESTINATION_VAT,
        SALES_TAX_CALCULATION_TYPE,
        PURCHASE_TAX_CALCULATION_TYPE
    }

    /**
     * Must be set for [isComplete] to return true.
     */
    var dirty = false
    /**
     * The stored settings are read once, here; the per-field fallbacks and buildSettings both use
     * this value.
     */
    val financialSettings = apiService.getStore().dataSources.financialSettings().getFinancialSettings()
    var taxNumber = settings?.taxNumber ?: financialSettings.taxNumber
    var taxSubmissionFrequency: String
    var taxScheme: TaxScheme
    var defaultIrpf = settings?.taxDefaultIrpf ?: financialSettings.taxDefaultIrpf
    var destinationVat: Boolean = settings?.destinationVat ?: financialSettings.destinationVat
    var salesTaxCalculation = settings?.salesTaxCalculation ?: financialSettings.salesTaxCalculation
    var purchaseTaxCalculation = settings?.purchaseTaxCalculation ?: financialSettings.purchaseTaxCalculation

    fun getTaxReturnFrequencies(): List<TaxReturnFrequency> {
        return apiService.getStore().getAllDefault(TaxReturnFrequency::class.java)
    }

    fun getTaxSchemes(): List<TaxScheme> {
        return apiService.getStore().getAllDefault(TaxScheme::class.java)
    }

    /**
     * Starts from the stored settings rather than the constructor's settings, so any field outside
     * these seven comes from the stored ones.
     */
    fun buildSettings(): FinancialSettings {
        return financialSettings.copy(
            taxNumber = taxNumber,
            taxSubmissionFrequencyType = taxSubmissionFrequency,
            taxScheme = taxScheme,
            taxDefaultIrpf = defaultIrpf,
            salesTaxCalculation = salesTaxCalculation,
            purchaseTaxCalculation = purchaseTaxCalculation,
            destinationVat = destinationVat
        )
    }

    fun frequencyDisplayName(): String {
        // If ids repeat, lastOrNull picks the last match; with no match the raw id is returned, so
        // an unknown id "X" is shown as "X".
        val frequency = getTaxReturnFrequencies().lastOrNull { it.id == taxSubmissionFrequency }
        return frequency?.toDisplayString() ?: taxSubmissionFrequency
    }

    fun isComplete(): Boolean {
        val requiredFields: MutableList<TaxSettingsField> = ArrayList()
        // Only GB, IE, DE, FR and ES add required fields, and only when registered; for any other
        // country, or an unregistered scheme, the list stays empty.
        when (country) {
            Country.Code.GB, Country.Code.IE, Country.Code.DE ->
                if (isTaxRegistered) {
                    requiredFields.add(TaxSettingsField.VAT_NUMBER)
                    requiredFields.add(TaxSettingsField.DESTINATION_VAT)
                }
            Country.Code.FR ->
                if (isTaxRegistered) {
                    requiredFields.add(TaxSettingsField.VAT_NUMBER)
                    requiredFields.add(TaxSettingsField.SALES_TAX_CALCULATION_TYPE)
                    requiredFields.add(TaxSettingsField.PURCHASE_TAX_CALCULATION_TYPE)
                    requiredFields.add(TaxSettingsField.DESTINATION_VAT)
                }
            Country.Code.ES ->
                if (isTaxRegistered) {
                    requiredFields.add(TaxSettingsField.VAT_NUMBER)
                    requiredFields.add(TaxSettingsField.DEFAULT_IRPF)
                    requiredFields.add(TaxSettingsField.DESTINATION_VAT)
                }
            else -> {}
        }
        val missingFields: MutableList<TaxSettingsField> = ArrayList()
        for (requiredField in requiredFields) {
            when (requiredField) {
                // These can be required, but they are never counted as missing because they have
                // no emptiness check here.
                TaxSettingsField.TAX_SCHEME, TaxSettingsField.DEFAULT_IRPF, TaxSettingsField.DESTINATION_VAT -> {
                }
                // Example: FR, registered, taxNumber "" puts VAT_NUMBER in missingFields, so
                // isComplete returns false even when dirty is set.
                TaxSettingsField.VAT_NUMBER -> if (taxNumber.isEmpty()) missingFields.add(requiredField)
                TaxSettingsField.TAX_SUBMISSION_FREQUENCY -> if (taxSubmissionFrequency.isEmpty()) missingFields.add(
                    requiredField
                )
                TaxSettingsField.SALES_TAX_CALCULATION_TYPE -> if (country == Country.Code.FR && salesTaxCalculation.isEmpty()) missingFields.add(
                    requiredField
                )
                TaxSettingsField.PURCHASE_TAX_CALCULATION_TYPE -> if (country == Country.Code.FR && purchaseTaxCalculation.isEmpty()) missingFields.add(
                    requiredField
                )
            }
        }
        val invalidFields: MutableList<TaxSettingsField> = ArrayList()
        for (field in TaxSettingsField.values()) {
            when (field) {
                // Runs whenever the scheme is registered, for every country, including those that
                // added no required fields.
                TaxSettingsField.VAT_NUMBER -> if (isTaxRegistered) {
                    val numberValidator = TaxNumberValidator(country.name)
                    val result = numberValidator.isValid(taxNumber)
                    if (!result) invalidFields.add(field)
                }
                else -> {}
            }
        }
        // Example: an unregistered scheme with dirty true returns true, and the same state with
        // dirty false returns false.
        return missingFields.isEmpty() && invalidFields.isEmpty() && dirty
    }

    /**
     * Uses contains, so any scheme id that includes the NOT_REGISTERED text counts as
     * unregistered, not only an exact match.
     */
    val isTaxRegistered: Boolean
        get() = !taxScheme.id.contains(TaxScheme.NOT_REGISTERED)

    /**
     * Runs after the property initializers above. taxScheme must be assigned first, because the
     * frequency fallback reads isTaxRegistered.
     */
    init {
        val settings1 = settings ?: financialSettings
        val taxSchemes = getTaxSchemes()
        // The fallback order is the settings' scheme, then the first scheme whose id contains
        // NOT_REGISTERED, then the first scheme of all; first() throws if there are no schemes.
        taxScheme = settings1.taxScheme
            ?: taxSchemes.firstOrNull { it.id.contains(TaxScheme.NOT_REGISTERED) }
                    ?: taxSchemes.first()
        // Without a stored frequency, a registered scheme takes the first listed frequency's id
        // (throwing if that list is empty) and an unregistered one takes NONE.
        taxSubmissionFrequency = settings1.taxSubmissionFrequencyType
            ?: (if (isTaxRegistered) getTaxReturnFrequencies().first().id else TaxReturnFrequency.NONE )
    }
}
