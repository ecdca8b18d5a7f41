/*
 * Records every line with its product ID in one list. It also adds the product's stock quantity
 * and ID to a shared Ref list, once per distinct pair.
 */
package app.documents.tax

import app.lineitem.LineItemData
import com.zenvonor.accounting.productservice.entities.RealmProduct
import kotlin.jvm.internal.Ref

internal class StockLineCollector(
    val linesByProduct: MutableList<Pair<LineItemData, String>>,
    val stockTotals: Ref.ObjectRef<MutableList<Pair<Double, String>>>
) {
    operator fun invoke(line: LineItemData, product: RealmProduct) {
        linesByProduct += line to product.id
        val stockEntry = product.stockQuantity to product.id
        // contains compares whole pairs. The same product ID with a different stock quantity is
        // therefore added again.
        if (!stockTotals.element.contains(stockEntry))
            stockTotals.element.add(stockEntry)
    }

}
