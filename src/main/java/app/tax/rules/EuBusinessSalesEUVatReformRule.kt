/*
 * VatRule that resolveRule picks for reverse-charge cases with a business in a VAT country;
 * appliesTo returns true without consulting its stored fields.
 */
package app.tax.rules

import org.threeten.bp.LocalDate

internal data class EuBusinessSalesEUVatReformRule(
        private val businessCountryId: String,
        private val contactCountryId: String,
        private val isContactVatReg: Boolean,
        private val date: LocalDate
) : VatRule {

    override fun appliesTo(): Boolean {

        return true
    }
}
