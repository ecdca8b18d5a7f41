/*
 * Shows an EU-customer notice with the Northern Ireland goods-or-services prompt. It applies when
 * the business is in Northern Ireland and tax registered, the document is after the transition,
 * and the contact follows EU tax rules and is VAT registered.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.CalculatedSet
import app.ui.contextualmessage.ContextualMessageData
import app.vat.VatCountryRules
import com.zenvonor.accounting.R
import contextual.rules.ContextualMessageRule

object NiEuCustomerWithVatRule {
    /**
     * No country code check is made here; business.isNorthernIreland() alone selects the business
     * side.
     */
    val rule = ContextualMessageRule(
            show = { state, _, resources ->
                val business = resources.business
                business.isNorthernIreland()
                        && VatCountryRules.isAfterTransition(state.date)
                        && resources.isTaxRegistered
                        && state.contact?.isEUTaxRules(business, state.date) == true
                        && state.contact.isVatRegistered
            },
            propagateMessage = { _, _ ->
                ContextualMessageData(R.string.contextual_eu_customer,
                        R.string.contextual_ni_customer_with_vat_number_check_goods_services, true, true)
            }
    )
}
