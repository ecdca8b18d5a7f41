/*
 * Shows an outside-EU note for a tax-registered business whose contact resolves to the
 * rest-of-world tax category, except in three post-transition cases. The body string depends on
 * the business country through isNotUsCaOrDe, while the heading and both trailing flags stay the
 * same in every case.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.tax.model.TaxUtils
import app.vat.TaxRegistrationType
import app.vat.VatCountryRules
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import api.impl.isNotUsCaOrDe
import app.ui.contextualmessage.ContextualMessageData
import contextual.rules.ContextualMessageRule

internal object RestOfWorldNonIrishRule {

    /**
     * Suppressed after the transition when a non-GB business has a contact under UK tax rules,
     * when the business is in GB at all, or when an IE business is on a purchase document. A null
     * contact never matches the first case.
     */
    val rule = ContextualMessageRule(
        show = { state: DocumentState, _, resources: DocumentResources ->
            val business = resources.business

            resources.isTaxRegistered
                    && !((resources.countryCode != Country.Code.GB
                    && state.contact?.isUKTaxRules(business) == true
                    && VatCountryRules.isAfterTransition(state.date))
                    || (resources.countryCode == Country.Code.GB
                    && VatCountryRules.isAfterTransition(state.date))
                    || (resources.countryCode == Country.Code.IE
                    && VatCountryRules.isAfterTransition(state.date)
                    // here the contact should be an expense contact (vendor)
                    && resources.configuration.documentType.isPurchase()))
                    && TaxUtils.resolveTaxCategory(
                resources.countryCode,
                state.contact,
                business,
                state.date
            ) == TaxRegistrationType.REST_OF_WORLD_TAX

        },
        propagateMessage = { _: DocumentState, resources: DocumentResources ->
            val goodsServicesString =
                if (resources.countryCode.isNotUsCaOrDe()) R.string.contextual_vat_set_to_zero_check_goodsservices
                else R.string.contextual_vat_set_to_zero_check_items

            ContextualMessageData(R.string.contextual_supplier_is_outside_eu, goodsServicesString, true, true)
        }
    )
}
