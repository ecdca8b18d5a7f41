package app.lineitem

import app.analytics.DateFormatter
import java.io.Serializable
import java.util.UUID

/**
 * The default id keeps the UUID from its ninth character on, so it is always 36 characters: eight
 * of "fakefake" plus 28 UUID characters, starting with the hyphen.
 */
data class LineItemData(
    val id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    val lineItemIndex: Int = -1,
    val details: String = "",
    val unitPrice: Double = 0.0,
    val taxRateId: String = "",
    val nonRecargoTaxRateId: String? = null,
    val ledgerAccountId: String = "",
    val quantity : Double = 1.0,
    val discountAmount: Double = 0.0,
    val productId : String = "",
    val serviceId : String = "",
    val euGoodsServicesTypeId : String? = null,
    val euSalesDescriptionId : String = ""

) : Serializable {

    /** The line's id, under the name the tax and breakdown code reads it by. */
    val lineItemId: String get() = id

    /** The line with its tax rate: two loads of a line differ in key when its rate changed. */
    val key: String get() = "$id/$taxRateId"

    fun calculateNetAmount() : Double {
        // Only the product is rounded. The discount is a flat amount subtracted afterwards, e.g.
        // 2.5 × 3 = 7.5, minus 1.0 gives 6.5.
        return DateFormatter.round((unitPrice * quantity), 2) -  discountAmount
    }
}
