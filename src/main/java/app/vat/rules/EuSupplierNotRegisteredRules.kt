/*
 * Builds a contextual message rule for supplier documents by pairing a check with a fixed message
 * builder. The check returns true only when the resources are tax registered, the case is not a GB
 * country after the transition, and the supplier contact resolves to EU_NOT_TAX_REGISTERED. The
 * message builder always returns the same dismissible, collapsible title and description.
 */
package app.vat.rules

import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.CalculatedSet
import app.tax.model.TaxUtils
import app.ui.contextualmessage.ContextualMessageData
import app.vat.TaxRegistrationType
import app.vat.VatCountryRules
import contextual.rules.ContextualMessageRule

object EuSupplierNotRegisteredRules {

    val EuSupplierNotRegisteredCheck = fun(state: DocumentState,
                                           calculatedSet: CalculatedSet,
                                           resources: DocumentResources): Boolean {
        val business = resources.business
        val isEu = resources.isTaxRegistered
        val countryCode = resources.countryCode

        // Unlike the customer rule, this does not check whether the business is in Northern
        // Ireland, so every GB country after the transition is excluded.
        val isGbNotNI = countryCode == Country.Code.GB && VatCountryRules.isAfterTransition(state.date)

        // Either condition ends the check with false before any tax category is resolved.
        if (!isEu || isGbNotNI) return false

        // calculatedSet is unused; the result depends only on the category resolved from country,
        // contact, business and date.
        val taxCategory = TaxUtils.resolveTaxCategory(countryCode, state.contact, business, state.date)
        return taxCategory == TaxRegistrationType.EU_NOT_TAX_REGISTERED
    }

    val EuSupplierNoVatNumberMessage = fun(state: DocumentState,
                                           resources: DocumentResources): ContextualMessageData = ContextualMessageData(
            title = R.string.contextual_supplier_is_eu_but_no_vat_number_entered,
            description = R.string.contextual_if_supplier_registered_for_vat_enter_their_vat_number,
            dismissible = true,
            collapsible = true
    )


    /**
     * Pairs the supplier check with its message into one rule.
     */
    val rule = ContextualMessageRule(EuSupplierNotRegisteredCheck, EuSupplierNoVatNumberMessage)
}
