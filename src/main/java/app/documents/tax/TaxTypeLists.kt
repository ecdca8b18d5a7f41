package app.documents.tax

import contextual.rules.ContextualMessageRule
import app.vat.rules.NiCustomerNoVatRule
import app.vat.rules.NiCustomerWithVatRule

/**
 * Rule lists used for contextual messages.
 */
object TaxTypeLists {
    val getDefaultTypes: List<ContextualMessageRule> =
        listOf(
            NiCustomerWithVatRule,
            NiCustomerNoVatRule,
        )
    /**
     * The empty list turns off all contextual message rules.
     */
    val getEmptyTypes: List<ContextualMessageRule> = emptyList()
}
