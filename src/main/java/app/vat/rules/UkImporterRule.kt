/*
 * Shows a fixed outside-EU note that VAT is zero but may be charged, for a tax-registered business
 * in neither GB nor IE after the transition, when the contact follows UK tax rules and is neither
 * in Northern Ireland nor an importer.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.vat.VatCountryRules
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import app.ui.contextualmessage.ContextualMessageData
import contextual.rules.ContextualMessageRule

internal object UkImporterRule {

    /**
     * A null contact makes the elvis yield false, which ends the chain before the non-null
     * assertions.
     */
    val rule = ContextualMessageRule(
        show = { state: DocumentState, _, resources: DocumentResources ->
            resources.countryCode != Country.Code.GB
                    && resources.countryCode != Country.Code.IE
                    && VatCountryRules.isAfterTransition(state.date)
                    && resources.isTaxRegistered
                    && state.contact?.isUKTaxRules(resources.business) ?: false
                    && !state.contact?.isNorthernIreland!!
                    && !state.contact?.importer!!

        },
        propagateMessage = { _: DocumentState, _: DocumentResources ->

            ContextualMessageData(R.string.contextual_supplier_is_outside_eu, R.string.contextual_vat_set_to_zero_check_may_be_charged, true, true)
        }
    )
}
