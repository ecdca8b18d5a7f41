/*
 * Builds a contextual message rule from a check function and a message builder. The check reads
 * the document state and resources and returns true only when the resources are tax registered,
 * neither of two post-transition exclusions applies, and the contact's resolved tax category is
 * EU_NOT_TAX_REGISTERED. The message builder ignores its arguments and always returns the same
 * dismissible, collapsible title and description.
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

object EuCustomerNotRegisteredRules {

    /**
     * calculatedSet is accepted to match the rule's check signature but is never read.
     */
    val EuCustomerNotRegisteredCheck = fun(state: DocumentState,
                                            calculatedSet: CalculatedSet,
                                            resources: DocumentResources): Boolean {
        val business = resources.business
        val isEu = resources.isTaxRegistered

        // When the resources are not tax registered, the check stops here and returns false.
        if (!isEu) return false
        val countryCode = resources.countryCode
        // Both exclusions require a date after the transition; a null contact makes the first one
        // false because the safe call yields null, which does not equal true.
        val isNorthernIrelandCustomerAfterTransition = countryCode != Country.Code.GB &&
                state.contact?.isNorthernIreland == true && VatCountryRules.isAfterTransition(state.date)

        val isGbNotNI = countryCode == Country.Code.GB &&
                !business.isNorthernIreland() && VatCountryRules.isAfterTransition(state.date)

        // For example, a GB country with a business outside Northern Ireland, after the
        // transition, returns false whatever the contact is, and resolveTaxCategory is never
        // called.
        if (isNorthernIrelandCustomerAfterTransition ||isGbNotNI) return false

        // Only cases that pass the exclusions reach this point; any category other than
        // EU_NOT_TAX_REGISTERED gives false.
        val taxCategory = TaxUtils.resolveTaxCategory(countryCode, state.contact, business, state.date)
        return taxCategory == TaxRegistrationType.EU_NOT_TAX_REGISTERED
    }

    val EuCustomerNoVatNumberMessage = fun(state: DocumentState,
                                        resources: DocumentResources): ContextualMessageData = ContextualMessageData(
            title = R.string.contextual_eu_customer_without_vat_number,
            description = R.string.contextual_if_customer_has_vat_enter_it,
            dismissible = true,
            collapsible = true
    )


    /**
     * Binds the check and the message builder together as one rule object.
     */
    val rule = ContextualMessageRule(EuCustomerNotRegisteredCheck, EuCustomerNoVatNumberMessage)
}
