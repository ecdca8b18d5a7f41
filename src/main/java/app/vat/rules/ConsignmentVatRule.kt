/*
 * Shows the destination VAT consignment message when the calculated sets pass consignmentCheck and
 * the destination VAT rate is in use.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.CalculatedSet
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.R
import contextual.rules.ContextualMessageRule

object ConsignmentVatRule {
    /**
     * EuCustomerWithoutVatRule calls this show lambda directly, so changing this condition also
     * changes when that rule is held back.
     */
    val rule = ContextualMessageRule(
            show = { state, sets, dResources -> sets.consignmentCheck(state, dResources) && !dResources.isDestinationVatRateNotInUse },
            propagateMessage = { _, _ ->
                ContextualMessageData(R.string.contextual_destination_vat_consignment_title,
                        R.string.contextual_destination_vat_consignment_description, true, false)
            }
    )
}
