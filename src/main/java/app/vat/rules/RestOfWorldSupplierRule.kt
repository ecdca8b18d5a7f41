/*
 * Shows a notice that the supplier is outside the EU and consignment rules should be checked. It
 * applies to a GB business outside Northern Ireland after the transition, when TaxUtils resolves
 * the contact's tax category to REST_OF_WORLD_TAX.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.CalculatedSet
import app.tax.model.TaxUtils
import app.ui.contextualmessage.ContextualMessageData
import app.vat.TaxRegistrationType
import app.vat.VatCountryRules
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import contextual.rules.ContextualMessageRule

object RestOfWorldSupplierRule {
    /**
     * Unlike NiRestOfWorldSupplierRule, tax registration is not checked here. The category lookup
     * runs before isAfter is tested, and a null contact is passed to it unchecked.
     */
    val rule = ContextualMessageRule(
            show = { state, _, resources ->
                val business = resources.business
                val isAfter = resources.countryCode == Country.Code.GB && !business.isNorthernIreland() && VatCountryRules.isAfterTransition(state.date)
                TaxUtils.resolveTaxCategory(resources.countryCode, state.contact, business, state.date) == TaxRegistrationType.REST_OF_WORLD_TAX
                        && isAfter
            },
            propagateMessage = { _, _ ->
                ContextualMessageData(R.string.contextual_supplier_is_outside_eu,
                        R.string.contextual_supplier_check_consignment_rules, true, true)
            }
    )
}
