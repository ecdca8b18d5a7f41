/*
 * Shows a note on whether VAT is postponed, for a tax-registered business whose contact resolves
 * to the rest-of-world tax category on a date not before the transition. Northern Ireland contacts
 * are left out, and a null contact is not treated as Northern Ireland. The heading follows the
 * business's postponed-accounting setting, and the body text is fixed.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.tax.model.TaxUtils
import app.vat.TaxRegistrationType
import app.vat.VatCountryRules
import com.zenvonor.accounting.R
import app.ui.contextualmessage.ContextualMessageData
import contextual.rules.ContextualMessageRule

object PostponedIrelandRule {

    val rule = ContextualMessageRule(
        show = { state: DocumentState, _, resources: DocumentResources ->
            val business = resources.business
            resources.isTaxRegistered
                    && VatCountryRules.isBeforeTransition(state.date).not()
                    && state.contact?.isNorthernIreland != true
                    && TaxUtils.resolveTaxCategory(
                resources.countryCode,
                state.contact,
                business,
                state.date
            ) == TaxRegistrationType.REST_OF_WORLD_TAX

        },
        propagateMessage = { _: DocumentState, resources: DocumentResources ->
            val headerTextString =
                if (resources.financialSettings.postponedAccounting) {
                    // Shown when postponed accounting is switched on in the financial settings.
                    R.string.contextual_ireland_vat_will_be_postponed_title
                } else {
                    R.string.contextual_ireland_vat_will_not_be_postponed_title
                }

            ContextualMessageData(headerTextString, R.string.contextual_check_goods_services_selection, true, true)
        }
    )
}
