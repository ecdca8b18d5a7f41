/*
 * Looks up the tax rates stored for a line item by its id, giving an empty list when none are
 * stored.
 */
package app.documents.tax

import app.breakdown.DocumentState
import app.lineitem.LineItemData
import com.zenvonor.accounting.taxes.entities.RealmTaxRate

class TaxesReference : (DocumentState, LineItemData) -> List<RealmTaxRate> {

    override fun invoke(state: DocumentState, lineItemData: LineItemData): List<RealmTaxRate> {
        return state.taxes[lineItemData.lineItemId].orEmpty()
    }
}
