/*
 * Narrows a LineItem to FullLineItem, giving null for any other kind; callers can reuse the shared
 * instance.
 */
package app.documents.ui

import com.zenvonor.accounting.documents.entities.FullLineItem
import com.zenvonor.accounting.documents.entities.LineItem

class FullLineItemCast : (LineItem) -> FullLineItem? {
  override fun invoke(item: LineItem) = item as? FullLineItem

  companion object {
    val instance = FullLineItemCast()
  }

}
