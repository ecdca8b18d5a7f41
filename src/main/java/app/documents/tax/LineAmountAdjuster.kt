/*
 * Adds a line's quantity to the running amount paired with the product's ID. It replaces the list
 * held in the shared Ref so that every holder sees the update.
 */
package app.documents.tax

import app.lineitem.LineItemData
import com.zenvonor.accounting.productservice.entities.RealmProduct
import kotlin.jvm.internal.Ref

internal class LineAmountAdjuster(
    val amountsByProduct: Ref.ObjectRef<MutableList<Pair<Double, String>>>
) {
    operator fun invoke(line: LineItemData, product: RealmProduct) {
        amountsByProduct.element = amountsByProduct.element.map {
            // Entries with other IDs are kept unchanged, and an absent ID changes nothing.
            // Example: (2.0, "p1") with quantity 3 becomes (5.0, "p1").
            if (it.second == product.id)
                (it.first + line.quantity) to it.second
            else it
        }.toMutableList()
    }

}
