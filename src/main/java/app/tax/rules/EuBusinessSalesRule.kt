/*
 * Sales rule that applies for a VAT-registered contact in a VAT country, or for an ES or GB
 * business whose contact is outside VAT countries.
 */
package app.tax.rules

import app.vat.VatCountryRules
import com.zenvonor.accounting.country.entities.Country.Code
import org.threeten.bp.LocalDate

internal data class EuBusinessSalesRule(
    private val businessCountryId: String,
    private val contactCountryId: String,
    private val isContactVatReg: Boolean,
    private val date: LocalDate
) : VatRule {

    override fun appliesTo(): Boolean {

        val applyVatRule = VatCountryRules.isVatCountry(contactCountryId, date) && isContactVatReg

        // Example: business "FR" with a contact in a non-VAT country gives false, since both parts
        // fail.
        val applyCurrencyRule =
                    listOf(Code.ES.name, Code.GB.name).contains(businessCountryId) &&
                    !VatCountryRules.isVatCountry(contactCountryId, date)

        return applyVatRule || applyCurrencyRule
    }
}
