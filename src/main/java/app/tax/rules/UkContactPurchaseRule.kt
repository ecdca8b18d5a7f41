/*
 * Purchase rule chosen for a GB contact: a NI contact yields its own registration, and any other
 * contact yields whether the business country is a VAT country.
 */
package app.tax.rules

import app.vat.VatCountryRules
import org.threeten.bp.LocalDate

internal data class UkContactPurchaseRule(
    private val businessCountryId: String,
    private val isContactVatReg: Boolean,
    private val isContactNi: Boolean,
    private val date: LocalDate
) : VatRule {

    override fun appliesTo(): Boolean = if (isContactNi) {
        isContactVatReg
    } else {
        VatCountryRules.isVatCountry(businessCountryId, date)
    }
}
