/*
 * Builds a contextual message rule that flags a contact whose category resolves as
 * EU_TAX_REGISTERED, and pairs it with a fixed message about a zero VAT rate. The check first
 * requires tax-registered resources. It then rules out three cases after the transition: a
 * Northern Ireland contact under a non-GB country, a GB business outside Northern Ireland, and a
 * GB business in Northern Ireland. The last case is ruled out only in the final return, so after
 * the transition a GB country always gives false.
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

object EuTaxRegisteredRules {


    /**
     * calculatedSet is part of the check signature but is not read.
     */
    val EuTaxRegisteredCheck = fun(state: DocumentState,
                                  calculatedSet: CalculatedSet,
                                  resources: DocumentResources): Boolean {
        val business = resources.business
        val isEu = resources.isTaxRegistered

        // Resources that are not tax registered return false at once.
        if (!isEu) return false
        val countryCode = resources.countryCode

        /**
         * Northern Ireland customers after the transition get no zero-rate message.
         */
        val isNorthernIrelandCustomerAfterTransition = VatCountryRules.isAfterTransition(state.date) &&
                countryCode != Country.Code.GB && state.contact?.isNorthernIreland == true

        // This case does not trigger the early return below; it only negates the final result, so
        // resolveTaxCategory still runs for it.
        val isNorthernIrelandAfterTransition = VatCountryRules.isAfterTransition(state.date) &&
                countryCode == Country.Code.GB && business.isNorthernIreland()

        // Together with the previous flag, this covers both GB business locations after the
        // transition.
        val isGbNotNI = countryCode == Country.Code.GB &&
                !business.isNorthernIreland() && VatCountryRules.isAfterTransition(state.date)

        if (isNorthernIrelandCustomerAfterTransition || isGbNotNI) return false

        val taxCategory = TaxUtils.resolveTaxCategory(countryCode, state.contact, business, state.date)
        // For example, a GB country with a Northern Ireland business after the transition and
        // category EU_TAX_REGISTERED passes the early exit, but returns false here through the
        // negated flag.
        return taxCategory == TaxRegistrationType.EU_TAX_REGISTERED && !isNorthernIrelandAfterTransition
    }

    val EuCustomerWithVatNumberMessage = fun(state: DocumentState,
                                          resources: DocumentResources): ContextualMessageData = ContextualMessageData(
            title = R.string.contextual_eu_customer_with_vat_number,
            description = R.string.contextual_vat_rate_zero_check_local_requirements,
            dismissible = true,
            collapsible = true
    )

    /**
     * Binds the registered-contact check and its message into one rule.
     */
    val rule = ContextualMessageRule(EuTaxRegisteredCheck, EuCustomerWithVatNumberMessage)
}
