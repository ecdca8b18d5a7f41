/*
 * Shows a notice that a Northern Ireland customer has no VAT number and asks the user to enter one
 * if it exists. It applies to tax-registered businesses on documents dated after the transition.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.CalculatedSet
import app.ui.contextualmessage.ContextualMessageData
import app.vat.VatCountryRules
import com.zenvonor.accounting.R
import contextual.rules.ContextualMessageRule

object NiCustomerNoVatRule {
    /**
     * The business's own country is not checked; only the contact's Northern Ireland flag and
     * missing VAT registration matter.
     */
    val rule = ContextualMessageRule(
            show = { state, _, resources ->
                state.contact?.isNorthernIreland == true
                        && VatCountryRules.isAfterTransition(state.date)
                        && resources.isTaxRegistered
                        && state.contact.isVatRegistered.not()
            },
            propagateMessage = { _, _ ->
                ContextualMessageData(R.string.contextual_ni_customer_no_vat_number,
                        R.string.contextual_if_customer_has_vat_enter_it, true, true)
            }
    )
}
