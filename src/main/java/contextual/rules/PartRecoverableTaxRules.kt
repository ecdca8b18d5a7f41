/*
 * Defines the rule for the part-recoverable taxes message.
 */
package contextual.rules

import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.R

object PartRecoverableTaxRules {
    /**
     * show passes the result of calculatedSet.lines to calculatedSet.condition; propagateMessage
     * ignores both arguments and always returns the same dismissible, collapsible message built
     * from resource ids.
     */
    val partRecoverableTaxRule = ContextualMessageRule(
        show = { state, calculatedSet, resources ->
            calculatedSet.condition(calculatedSet.lines(calculatedSet, state, resources), resources)
        },
        propagateMessage = { _, _ ->
            ContextualMessageData(
                title = R.string.contextual_part_recoverable_taxes,
                description = R.string.contextual_some_items_may_be_subject_to_part_recoverable_taxes,
                dismissible = true,
                collapsible = true
            )
        }
    )
}
