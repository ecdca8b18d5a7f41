/*
 * Shows a fixed note that the customer is outside the EU and VAT rates are zero, when a
 * tax-registered business's contact resolves to the rest-of-world tax category.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.tax.model.TaxUtils
import app.vat.TaxRegistrationType
import app.vat.VatCountryRules
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import app.ui.contextualmessage.ContextualMessageData
import contextual.rules.ContextualMessageRule

internal object RestOfWorldTaxRule {

    /**
     * The only exclusion is a non-GB business with a Northern Ireland contact after the
     * transition. A null contact leaves the decision to the category resolution.
     */
    val rule = ContextualMessageRule(
        show = { state: DocumentState, _, resources: DocumentResources ->
            resources.isTaxRegistered
                    && !(resources.countryCode != Country.Code.GB
                    && state.contact?.isNorthernIreland == true
                    && VatCountryRules.isAfterTransition(state.date))
                    && TaxUtils.resolveTaxCategory(
                resources.countryCode,
                state.contact,
                resources.business,
                state.date
            ) == TaxRegistrationType.REST_OF_WORLD_TAX

        },
        propagateMessage = { _: DocumentState, _: DocumentResources ->
            ContextualMessageData(R.string.contextual_customer_outside_eu, R.string.contextual_vat_rates_set_to_zero, true, true)
        }
    )
}
