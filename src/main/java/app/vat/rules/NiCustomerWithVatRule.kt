/*
 * Shows a notice that a Northern Ireland customer has a VAT number and prompts a goods-or-services
 * check. It applies to tax-registered businesses after the transition date.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.CalculatedSet
import app.ui.contextualmessage.ContextualMessageData
import app.vat.VatCountryRules
import com.zenvonor.accounting.R
import contextual.rules.ContextualMessageRule

object NiCustomerWithVatRule {
    /**
     * This matches NiCustomerNoVatRule with the VAT registration test inverted, so for one state
     * at most one of the two rules shows.
     */
    val rule = ContextualMessageRule(
            show = { state, _, resources ->
                state.contact?.isNorthernIreland == true
                        && VatCountryRules.isAfterTransition(state.date)
                        && resources.isTaxRegistered
                        && state.contact.isVatRegistered
            },
            propagateMessage = { _, _ ->
                ContextualMessageData(R.string.contextual_ni_customer_with_vat_number,
                        R.string.contextual_ni_customer_with_vat_number_check_goods_services, true, true)
            }
    )
}
