/*
 * Purchase rule that applies unless the contact's country counts as a VAT country on the date and
 * the contact is not VAT registered.
 */
package app.tax.rules

import app.vat.VatCountryRules
import org.threeten.bp.LocalDate

internal data class EuBusinessPurchasesRule(
    private val contactCountryId: String,
    private val isContactVatReg: Boolean,
    private val date: LocalDate
) : VatRule {

    override fun appliesTo(): Boolean {

        val applyVatRule = VatCountryRules.isVatCountry(contactCountryId, date) && isContactVatReg

        val applyNonVatCountryRule = !VatCountryRules.isVatCountry(contactCountryId, date)

        return applyVatRule || applyNonVatCountryRule
    }
}
