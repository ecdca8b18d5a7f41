/*
 * Holds a business profile's editable address, NIF and default IRPF values and checks them before
 * saving. On construction it reads the financial settings and the first stored Business from the
 * api service's store, so at least one Business must exist. Callers fill the string fields, then
 * call isValid, which walks allFields, fails empty shown fields and runs a per-field format rule
 * on the rest.
 */
package app.profile

import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.FinancialSettings
import validation.TaxNumberPatterns
import validation.TaxNumberValidator

class BusinessProfileForm (val apiService: DocumentApiService) {

    val financialSettings: FinancialSettings = apiService.store.dataSources.financialSettings().getFinancialSettings()
    val business: Business = apiService.store.getAllDefault(Business::class.java)[0]

    /**
     * These fields start empty, so a fresh form fails isValid until street, city, postal code and
     * NIF are set.
     */
    var street = ""
    var city = ""
    var postalCode = ""
    var nif = ""
    var defaultIrpf = 0.0

    /**
     * Only fields listed here can fail for being empty; it holds the same five fields as
     * allFields.
     */
    val fieldsInForm:List<BusinessProfileField> = listOf(
            BusinessProfileField.STREET_ONE,
            BusinessProfileField.CITY,
            BusinessProfileField.POSTAL_CODE,
            BusinessProfileField.NIF,
            BusinessProfileField.DEFAULT_IRPF
    )

    val allFields:List<BusinessProfileField> = listOf(
            BusinessProfileField.STREET_ONE,
            BusinessProfileField.CITY,
            BusinessProfileField.POSTAL_CODE,
            BusinessProfileField.NIF,
            BusinessProfileField.DEFAULT_IRPF
    )

    enum class BusinessProfileField {
        STREET_ONE, CITY, POSTAL_CODE, NIF, DEFAULT_IRPF
    }

    /**
     * Every field is checked without stopping early, and the result is false if any one fails.
     * Example: a street of three spaces is not empty, so it passes the first check, then isBlank
     * yields field_is_required and the form is invalid.
     */
    fun isValid(): Boolean {

        var isValid = true
        for (field in allFields) {

            // Only fields shown in the form count as empty; every field is still validated
            val fieldIsEmpty = if (fieldsInForm.contains(field)) {
                when(field){
                    BusinessProfileField.STREET_ONE -> street.isEmpty()
                    BusinessProfileField.CITY -> city.isEmpty()
                    BusinessProfileField.POSTAL_CODE -> postalCode.isEmpty()
                    BusinessProfileField.NIF -> nif.isEmpty()
                    BusinessProfileField.DEFAULT_IRPF -> false
                }
            } else false

            if (fieldIsEmpty) {
                isValid = false
                continue
            }

            if (when(field){
                        BusinessProfileField.STREET_ONE -> if (street.isBlank()) R.string.field_is_required else null
                        BusinessProfileField.CITY -> if (city.isBlank()) R.string.field_is_required else null
                        // The whole postal code must match the pattern; a partial match fails.
                        BusinessProfileField.POSTAL_CODE -> if (TaxNumberPatterns.pattern.matcher(postalCode).matches()) null else R.string.field_is_invalid
                        BusinessProfileField.NIF -> if (nif.isEmpty() || !TaxNumberValidator(Country.Code.ES.name).isValid(nif)) R.string.field_is_invalid else null
                        BusinessProfileField.DEFAULT_IRPF -> null
                    } != null)  isValid = false
        }
        return isValid
    }
}
