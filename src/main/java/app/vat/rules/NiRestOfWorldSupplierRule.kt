/*
 * Shows a notice that the supplier is outside the EU with VAT set to zero. It applies to a
 * tax-registered business in Northern Ireland after the transition, when TaxUtils resolves the
 * contact's tax category to REST_OF_WORLD_TAX.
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
import contextual.rules.ContextualMessageRule

object NiRestOfWorldSupplierRule {
    val rule = ContextualMessageRule(
            show = { state, _, resources ->
                if (resources.isTaxRegistered) {
                    val business = resources.business
                    // isAfter joins the Northern Ireland and date tests. The category lookup below
                    // still runs when isAfter is false, because it comes first in the && chain.
                    val isAfter = business.isNorthernIreland() && VatCountryRules.isAfterTransition(state.date)
                    TaxUtils.resolveTaxCategory(resources.countryCode, state.contact, business, state.date) == TaxRegistrationType.REST_OF_WORLD_TAX
                            && isAfter
                } else {
                    // A business that is not tax registered never sees this message and skips the
                    // category lookup.
                    false
                }
            },
            propagateMessage = { _, _ ->
                ContextualMessageData(R.string.contextual_supplier_is_outside_eu,
                        R.string.contextual_vat_set_to_zero_check_goodsservices, true, true)
            }
    )
}
