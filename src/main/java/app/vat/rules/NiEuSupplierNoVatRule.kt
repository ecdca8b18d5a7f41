/*
 * Shows a notice that an EU supplier has no VAT number entered and asks for it if the supplier is
 * registered. It applies to a tax-registered GB business located in Northern Ireland after the
 * transition date.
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

object NiEuSupplierNoVatRule {
    /**
     * Both a missing VAT registration and a false importer flag are required, so an EU contact
     * that is VAT registered or is an importer does not trigger this message.
     */
    val rule = ContextualMessageRule(
            show = { state, _, resources ->
                val business = resources.business
                resources.countryCode == Country.Code.GB
                        && resources.isTaxRegistered
                        && business.isNorthernIreland()
                        && VatCountryRules.isAfterTransition(state.date)
                        && state.contact?.isEUTaxRules(business, state.date) == true
                        && !state.contact.isVatRegistered
                        && !state.contact.importer
            },
            propagateMessage = { _, _ ->
                ContextualMessageData(R.string.contextual_supplier_is_eu_but_no_vat_number_entered,
                        R.string.contextual_if_supplier_registered_for_vat_enter_their_vat_number, true, true)
            }
    )
}
