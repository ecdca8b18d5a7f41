/*
 * Decides whether to show a note that the contact falls in the EU-tax-registered category, and
 * builds its text. The show lambda requires a tax-registered business and resolves the category
 * through TaxUtils for the contact and document date, but leaves out two post-transition cases.
 * The message lambda picks the body string from the business location and the date.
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

internal object EuTaxRegisteredRule {

    /**
     * Left out after the transition: a non-GB business with a Northern Ireland contact, and a GB
     * business outside Northern Ireland. A null contact never triggers the first of these.
     */
    val rule = ContextualMessageRule(
        show = { state: DocumentState, _, resources: DocumentResources ->
            val business = resources.business

            resources.isTaxRegistered
                    && !(resources.countryCode != Country.Code.GB
                    && VatCountryRules.isAfterTransition(state.date)
                    && state.contact?.isNorthernIreland == true)
                    && !(resources.countryCode == Country.Code.GB
                    && !business.isNorthernIreland()
                    && VatCountryRules.isAfterTransition(state.date))
                    && TaxUtils.resolveTaxCategory(
                resources.countryCode,
                state.contact,
                business,
                state.date
            ) == TaxRegistrationType.EU_TAX_REGISTERED

        },
        propagateMessage = { state: DocumentState, resources: DocumentResources ->
            val goodsServicesString =
                if (resources.countryCode.isNotUsCaOrDe()) R.string.contextual_vat_set_to_zero_check_eu_goodsservices
                else R.string.contextual_vat_set_to_zero_check_items

            ContextualMessageData(R.string.contextual_supplier_vat_registered_in_eu, if (resources.business.isNorthernIreland() && VatCountryRules.isAfterTransition(
                        state.date
                    )
                ) {
                    // Used only for a Northern Ireland business after the transition; otherwise
                    // the country-based string applies.
                    R.string.contextual_vat_set_to_zero_check_goodsservices
                } else {
                    goodsServicesString
                }, true, true)
        }
    )
}
