/*
 * Adds up line-item tax for a document: reverse-charge tax and exemption rules are worked out once
 * from the calculated set, then each item's ledger account is fetched and passed with them to
 * taxAmountFor, whose result the item turns into its tax amount.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.breakdown.LoadedLineItem

/**
 * Sums the tax amount of every line item.
 */
object LineItemsTotalLambda : (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> Double {

    override fun invoke(
        items: List<LoadedLineItem>,
        calculatedSet: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): Double {
        val reverseChargeTax = calculatedSet.reverseChargeDelegate(calculatedSet, state, resources)
        val exemptionRules = calculatedSet.exemptionRules(calculatedSet, state, resources)
        // An empty item list returns 0.0.
        var total = 0.0

        for (item in items) {
            val ledgerAccountId = item.line.ledgerAccountId
            val ledgerAccount = resources.itemRepository.getById(ledgerAccountId)
            total += item.getTaxAmount(calculatedSet.taxAmountFor(item.line.euGoodsServicesTypeId, ledgerAccount, reverseChargeTax, exemptionRules))
        }

        return total
    }
}
