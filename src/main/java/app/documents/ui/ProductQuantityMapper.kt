/*
 * Maps a full line item to a pair of its product id and quantity, either of which may be null.
 */
package app.documents.ui

import com.zenvonor.accounting.documents.entities.FullLineItem

class ProductQuantityMapper : (FullLineItem) -> Pair<String?, Double?> {
  override fun invoke(item: FullLineItem) = item.productId to item.quantity

  companion object {
    val instance = ProductQuantityMapper()
  }

}
