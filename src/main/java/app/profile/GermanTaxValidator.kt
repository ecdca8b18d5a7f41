/*
 * Holds and checks the German business address and tax registration values entered in a form,
 * following the same flow as the French validator but without a tax return frequency. Reference
 * lists and defaults come from the store once, at construction. The caller assigns the vars, then
 * reads validateField for a per-field message resource or isValid for the overall answer. isValid
 * fails when any field is missing or invalid.
 */
package app.profile

import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.taxes.entities.TaxScheme
import java.util.regex.Pattern
import validation.TaxNumberValidator

class GermanTaxValidator(val apiService: DocumentApiService) {
    enum class GermanField {
        STREET_ONE,
        CITY,
        POSTAL_CODE,
        TAX_SCHEME,
        TAX_NUMBER,
    }

    val financialSettings = apiService.getStore().dataSources.financialSettings().getFinancialSettings()
    /**
     * Construction throws if the store holds no default Business, because element 0 is read
     * directly.
     */
    val business = apiService.getStore().getAllDefault(Business::class.java)[0]
    val taxSchemes = apiService.getStore().getAllDefault(TaxScheme::class.java)
    var street: String = ""
    var city: String = ""
    var postalCode: String = ""
    /**
     * Starts from the stored CASH scheme; the !! makes construction throw when that default is
     * absent.
     */
    var taxScheme: TaxScheme = apiService.getStore().getDefault(TaxScheme.CASH, TaxScheme::class.java)!!
    var taxNumber: String = ""

    /**
     * The order differs from fields, but only membership matters, since isFieldMissing tests it
     * with contains.
     */
    val requiredFields: List<GermanField> = listOf(
        GermanField.STREET_ONE,
        GermanField.CITY,
        GermanField.POSTAL_CODE,
        GermanField.TAX_NUMBER,
        GermanField.TAX_SCHEME,
    )
    val fields: List<GermanField> = listOf(
        GermanField.STREET_ONE,
        GermanField.CITY,
        GermanField.POSTAL_CODE,
        GermanField.TAX_SCHEME,
        GermanField.TAX_NUMBER,
    )

    /**
     * Returns a string resource id for the problem found with the field, or null when the value
     * passes.
     */
    fun validateField(field: GermanField): Int? {
        when (field) {
            GermanField.STREET_ONE -> {
                if (street.isBlank()) {
                    return R.string.field_is_required
                }
            }
            GermanField.CITY -> {
                if (city.isBlank()) {
                    return R.string.field_is_required
                }
            }
            GermanField.POSTAL_CODE -> {
                // Requires exactly five digits: "10115" passes, while "1011" and "10115a" fail.
                val regex = "^\\d{5}$"
                val pattern = Pattern.compile(regex)
                val matcher = pattern.matcher(postalCode)

                if (!matcher.matches()) {
                    return R.string.field_is_invalid
                }
            }
            GermanField.TAX_SCHEME -> {
                if (taxScheme == null) {
                    return R.string.field_is_invalid
                }
            }
            GermanField.TAX_NUMBER -> {
                // Registered schemes need a non-empty number accepted by the TaxNumberValidator
                // for Country.Code.DE; NOT_REGISTERED skips the check entirely.
                if (taxScheme.id != TaxScheme.NOT_REGISTERED) {
                    val result = if (taxNumber.isEmpty()) false else {
                        val numberValidator = TaxNumberValidator(Country.Code.DE.name)
                        numberValidator.isValid(taxNumber)
                    }
                    if (!result) return R.string.field_is_invalid
                }
            }
        }
        return null
    }

    fun isValid(): Boolean {
        var isValid = true
        for (field in fields) {
            // There is no early exit: every field in fields goes through both checks before the
            // result is returned.
            if (isFieldMissing(field) || validateField(field) != null) {
                isValid = false
            }
        }
        return isValid
    }

    fun isFieldMissing(field: GermanField): Boolean {
        if (field == GermanField.TAX_NUMBER && taxScheme.id == TaxScheme.NOT_REGISTERED) return false
        if (!requiredFields.contains(field)) return false
        // TAX_NUMBER and TAX_SCHEME fall to else, so an empty tax number shows up only through
        // validateField, as field_is_invalid.
        return when (field) {
            GermanField.STREET_ONE -> street.isEmpty()
            GermanField.CITY -> city.isEmpty()
            GermanField.POSTAL_CODE -> postalCode.isEmpty()
            else -> false
        }
    }
}
