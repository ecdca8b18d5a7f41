/*
 * Shows an EU-customer notice that VAT rates are set to zero. It applies to a tax-registered GB
 * business outside Northern Ireland, on documents dated after the transition, when the contact
 * follows EU tax rules and is VAT registered.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.CalculatedSet
import app.ui.contextualmessage.ContextualMessageData
import app.vat.VatCountryRules
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import contextual.rules.ContextualMessageRule

object EuCustomerWithVatRule {
    /**
     * Comparing the ?. call with true makes a null contact fail the check. It also smart-casts
     * contact to non-null for the isVatRegistered read that follows.
     */
    val rule = ContextualMessageRule(
            show = { state, _, resources ->
                val business = resources.business
                resources.countryCode == Country.Code.GB
                        && resources.isTaxRegistered
                        && !business.isNorthernIreland()
                        && VatCountryRules.isAfterTransition(state.date)
                        && state.contact?.isEUTaxRules(business, state.date) == true
                        && state.contact.isVatRegistered
            },
            propagateMessage = { _, _ ->
                ContextualMessageData(R.string.contextual_eu_customer,
                        R.string.contextual_vat_rates_set_to_zero, true, true)
            }
    )
}
