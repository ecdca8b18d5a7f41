/*
 * Holds and checks the French business address and tax registration values edited in a form. Store
 * lookups fill the reference lists and starting defaults once, at construction. The caller then
 * assigns the vars and asks validateField for a per-field message resource, or isValid for the
 * overall result. For each field, isValid combines two independent checks, isFieldMissing for
 * required emptiness and validateField for format, and fails if either flags any field.
 */
package app.profile

import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.TaxScheme
import java.util.regex.Pattern
import validation.TaxNumberValidator

class FrenchTaxValidator(val apiService: DocumentApiService) {
    enum class FrenchField {
        STREET_ONE,
        CITY,
        POSTAL_CODE,
        TAX_SCHEME,
        TAX_NUMBER,
        TAX_RETURN_FREQUENCY,
    }

    val financialSettings = apiService.getStore().dataSources.financialSettings().getFinancialSettings()
    /**
     * Takes the first stored default Business, so construction throws if the store returns none.
     */
    val business = apiService.getStore().getAllDefault(Business::class.java)[0]
    val taxSchemes = apiService.getStore().getAllDefault(TaxScheme::class.java)
    val taxReturnFrequencies =
        apiService.getStore().getAllDefault(TaxReturnFrequency::class.java)
    var street: String = ""
    var city: String = ""
    var postalCode: String = ""
    /**
     * Starting from NOT_REGISTERED means no tax number is demanded until another scheme is chosen;
     * the !! makes construction throw if that default is absent.
     */
    var taxScheme: TaxScheme = apiService.getStore().getDefault(TaxScheme.NOT_REGISTERED, TaxScheme::class.java)!!
    var taxNumber: String = ""
    var taxReturnFrequency: TaxReturnFrequency = apiService.getStore().getDefault(TaxReturnFrequency.MONTHLY, TaxReturnFrequency::class.java)!!
    /**
     * Both calculation types start as INVOICE, and neither validateField nor isFieldMissing checks
     * them.
     */
    var salesTaxCalculation: String = FinancialSettings.TaxCalculationType.INVOICE.type
    var purchaseTaxCalculation: String = FinancialSettings.TaxCalculationType.INVOICE.type

    val requiredFields: List<FrenchField> = listOf(
        FrenchField.STREET_ONE,
        FrenchField.CITY,
        FrenchField.POSTAL_CODE,
        FrenchField.TAX_SCHEME,
        FrenchField.TAX_NUMBER
    )
    /**
     * TAX_RETURN_FREQUENCY is validated, but because it is absent from requiredFields it is never
     * reported as missing.
     */
    val fields: List<FrenchField> = listOf(
        FrenchField.STREET_ONE,
        FrenchField.CITY,
        FrenchField.POSTAL_CODE,
        FrenchField.TAX_SCHEME,
        FrenchField.TAX_NUMBER,
        FrenchField.TAX_RETURN_FREQUENCY,
    )

    /**
     * Returns a string resource id for the problem with the field's current value, or null when
     * the value passes.
     */
    fun validateField(field: FrenchField): Int? {
        when (field) {
            FrenchField.STREET_ONE -> {
                if (street.isBlank()) {
                    return R.string.field_is_required
                }
            }
            FrenchField.CITY -> {
                if (city.isBlank()) {
                    return R.string.field_is_required
                }
            }
            FrenchField.POSTAL_CODE -> {
                // Requires exactly five digits: "75001" passes, while "7500" and an empty string
                // fail.
                val regex = "^\\d{5}$"
                val pattern = Pattern.compile(regex)
                val matcher = pattern.matcher(postalCode)

                if (!matcher.matches()) {
                    return R.string.field_is_invalid
                }
            }
            FrenchField.TAX_SCHEME -> {
                if (taxScheme == null) {
                    return R.string.field_is_invalid
                }
            }
            FrenchField.TAX_NUMBER -> {
                // Any scheme other than NOT_REGISTERED needs a non-empty number accepted by the
                // TaxNumberValidator for Country.Code.FR; unregistered businesses skip the check.
                if (taxScheme.id != TaxScheme.NOT_REGISTERED) {
                    val result = if (taxNumber.isEmpty()) false else {
                        val numberValidator = TaxNumberValidator(Country.Code.FR.name)
                        numberValidator.isValid(taxNumber)
                    }
                    if (!result) return R.string.field_is_invalid
                }
            }
            FrenchField.TAX_RETURN_FREQUENCY -> {
                if (taxScheme.id != TaxScheme.NOT_REGISTERED && taxReturnFrequency == null) {
                    return R.string.field_is_invalid
                }
            }
        }
        return null
    }

    fun isValid(): Boolean {
        var isValid = true
        for (field in fields) {
            // There is no early exit, so both helpers run for all six fields even after a failure.
            if (isFieldMissing(field) || validateField(field) != null) {
                isValid = false
            }
        }
        return isValid
    }

    fun isFieldMissing(field: FrenchField): Boolean {
        // An unregistered scheme never needs a tax number, whatever taxNumber holds.
        if (field == FrenchField.TAX_NUMBER && taxScheme.id == TaxScheme.NOT_REGISTERED) return false
        if (!requiredFields.contains(field)) return false
        // Uses isEmpty rather than isBlank, so "  " is not missing here, but validateField still
        // rejects it for street and city.
        return when (field) {
            FrenchField.STREET_ONE -> street.isEmpty()
            FrenchField.CITY -> city.isEmpty()
            FrenchField.POSTAL_CODE -> postalCode.isEmpty()
            FrenchField.TAX_NUMBER -> taxNumber.isEmpty()
            else -> false
        }
    }
}
