/*
 * Holds contextual message rule lists: a default list with the rules of NiCustomerWithVatRule and
 * NiCustomerNoVatRule, and an empty list.
 */
package app.documents.tax

import contextual.rules.ContextualMessageRule
import app.vat.rules.NiCustomerNoVatRule
import app.vat.rules.NiCustomerWithVatRule

object TaxTypeLists {
    val getDefaultTypes: List<ContextualMessageRule> =
        listOf(
            NiCustomerWithVatRule.rule,
            NiCustomerNoVatRule.rule,
        )
    val getEmptyTypes: List<ContextualMessageRule> = emptyList()
}
