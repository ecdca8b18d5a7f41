/*
 * Shows an EU-customer notice asking the user to check goods and services. It applies to a
 * tax-registered GB business outside Northern Ireland, after the transition date, when the contact
 * follows EU tax rules but is not VAT registered.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.CalculatedSet
import app.ui.contextualmessage.ContextualMessageData
import app.vat.VatCountryRules
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import contextual.rules.ContextualMessageRule

object EuCustomerWithoutVatRule {
    /**
     * The last condition calls ConsignmentVatRule's show lambda with the same arguments, so this
     * message and the consignment message never both show for one state. The && chain only reaches
     * that call when every earlier check passes.
     */
    val rule = ContextualMessageRule(
            show = { state, sets, resources ->
                val business = resources.business
                resources.countryCode == Country.Code.GB
                        && resources.isTaxRegistered
                        && !business.isNorthernIreland()
                        && VatCountryRules.isAfterTransition(state.date)
                        && state.contact?.isEUTaxRules(business, state.date) == true
                        && !state.contact.isVatRegistered
                        // not shown when the consignment message applies
                        && !ConsignmentVatRule.rule.show(state, sets, resources)
            },
            propagateMessage = { _, _ ->
                ContextualMessageData(R.string.contextual_eu_customer,
                        R.string.contextual_gb_business_eu_customer_with_vat_number_check_goods_services, true, true)
            }
    )
}
