package app.tax.rules

import com.zenvonor.accounting.country.entities.Country

// Only EU countries Ireland and France
// And only in case Purchaser is VAT registered
data class UkContactSalesRule(
    val businessCountryId: String,
    val isContactVatReg: Boolean,
    val isContactNi: Boolean
) : VatRule {

    /**
     * A Northern Ireland contact makes the rule apply only when VAT registered; otherwise
     * VAT-registered contacts in France or Ireland are excluded.
     */
    override fun appliesTo(): Boolean {
        return when {
            isContactNi ->
                isContactVatReg
            isContactVatReg && businessCountryId in listOf(
                Country.Code.FR.name,
                Country.Code.IE.name
            ) -> false
            else -> true
        }
    }
}
