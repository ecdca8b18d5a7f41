/*
 * Purchase rule that fails only for a NI business buying from an unregistered contact whose
 * country counts as a VAT country on the date.
 */
package app.tax.rules

import app.vat.VatCountryRules
import org.threeten.bp.LocalDate

internal data class UkBusinessPurchaseRule(
    private val isBusinessNi: Boolean,
    private val contactCountryId: String,
    private val isContactVatReg: Boolean,
    private val date: LocalDate
) : VatRule {

    override fun appliesTo(): Boolean =
        !isBusinessNi || !VatCountryRules.isVatCountry(contactCountryId, date) || isContactVatReg
}
