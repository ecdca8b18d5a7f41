/*
 * Shows a fixed note that a Northern Ireland contact has no VAT number, for a tax-registered
 * non-GB business on a date after the transition, when the contact is neither an importer nor VAT
 * registered.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.vat.VatCountryRules
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import app.ui.contextualmessage.ContextualMessageData
import contextual.rules.ContextualMessageRule

internal object NiNoVatRule {

    /**
     * The elvis binds tighter than &&, so a null contact makes the whole expression false before
     * the later contact checks run.
     */
    val rule = ContextualMessageRule(
        show = { state: DocumentState, _, resources: DocumentResources ->
            resources.countryCode != Country.Code.GB
                    && VatCountryRules.isAfterTransition(state.date)
                    && resources.isTaxRegistered
                    && state.contact?.isNorthernIreland ?: false
                    && !state.contact?.importer!!
                    && !state.contact?.isVatRegistered!!

        },
        propagateMessage = { _: DocumentState, _: DocumentResources ->

            ContextualMessageData(R.string.contextual_supplier_is_ni_but_no_vat_number_entered, R.string.contextual_if_ni_supplier_registered_for_vat_enter_their_vat_number, true, true)
        }
    )
}
