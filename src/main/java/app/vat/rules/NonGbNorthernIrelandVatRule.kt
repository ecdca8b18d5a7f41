/*
 * Shows a notice that the supplier is in Northern Ireland with VAT set to zero. It applies to a
 * tax-registered business whose country code is not GB, after the transition, when the contact is
 * a VAT-registered Northern Ireland non-importer.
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

object NonGbNorthernIrelandVatRule {
    /**
     * The country test is the inverse of the GB rules' test, so a GB business never sees this
     * message.
     */
    val rule = ContextualMessageRule(
            show = { state, _, resources ->
                resources.countryCode != Country.Code.GB
                        && VatCountryRules.isAfterTransition(state.date)
                        && resources.isTaxRegistered
                        && state.contact?.isNorthernIreland == true
                        && !state.contact.importer
                        && state.contact.isVatRegistered
            },
            propagateMessage = { _, _ ->
                ContextualMessageData(R.string.contextual_supplier_is_in_ni,
                        R.string.contextual_vat_set_to_zero_check_goodsservices, true, true)
            }
    )
}
