/*
 * Shows a notice that the supplier is in the EU and consignment rules should be checked. It
 * applies to a tax-registered GB business outside Northern Ireland, after the transition date,
 * when the contact follows EU tax rules and is not marked as importer.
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

object EuSupplierNotImporterRule {
    /**
     * This condition ignores the contact's VAT registration and the calculated sets; only the
     * importer flag decides among EU contacts here.
     */
    val rule = ContextualMessageRule(
            show = { state, _, resources ->
                val business = resources.business
                resources.countryCode == Country.Code.GB
                        && resources.isTaxRegistered
                        && !business.isNorthernIreland()
                        && VatCountryRules.isAfterTransition(state.date)
                        && state.contact?.isEUTaxRules(business, state.date) == true
                        && !state.contact.importer
            },
            propagateMessage = { _, _ ->
                ContextualMessageData(R.string.contextual_supplier_is_in_eu,
                        R.string.contextual_supplier_check_consignment_rules, true, true)
            }
    )
}
