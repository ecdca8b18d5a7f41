/*
 * Shows a title-only notice that the supplier is an importer whenever the calculated sets pass
 * zeroRatedCheck for the document state and resources.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.CalculatedSet
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.R
import contextual.rules.ContextualMessageRule

object ImporterRule {
    /**
     * The description argument is null, so only a title string is passed.
     */
    val rule = ContextualMessageRule(
            show = { state, sets, dResources -> sets.zeroRatedCheck(state, dResources) },
            propagateMessage = { _, _ ->
                ContextualMessageData(R.string.contextual_supplier_is_importer, null, true, false)
            }
    )
}
