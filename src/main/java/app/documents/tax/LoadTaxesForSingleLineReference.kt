/*
 * Suspending wrapper that loads the tax rate for one line item through DatabaseTaxes and returns
 * it wrapped in Result, leaving the caller to read the outcome.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.lineitem.LineItemData
import api.cache.Result
import com.zenvonor.accounting.taxes.entities.RealmTaxRate

class LoadTaxesForSingleLineReference {

    suspend operator fun invoke(
        item: LineItemData,
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): Result<out RealmTaxRate> {
        return DatabaseTaxes.loadTaxesForSingleLine(item, calculated, state, resources)
    }

}
