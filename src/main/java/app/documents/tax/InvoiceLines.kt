package app.documents.tax

import app.lineitem.LineItemData
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine

/**
 * A stored invoice line as the line the document form edits, at its place in the document.
 */
fun RealmInvoiceLine.toLineItemData(index: Int): LineItemData = LineItemData(
    id = id,
    lineItemIndex = index,
    details = displayAs,
    unitPrice = unitPrice,
    taxRateId = taxRate?.id.orEmpty(),
    ledgerAccountId = ledgerAccount?.id.orEmpty(),
    quantity = quantity,
    discountAmount = discountAmount,
    productId = productId,
    serviceId = serviceId,
    euGoodsServicesTypeId = euGoodsServicesType?.id,
    euSalesDescriptionId = euSalesDescription?.id.orEmpty()
)
