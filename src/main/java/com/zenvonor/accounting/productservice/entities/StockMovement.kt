/*
 * Holds one stock movement record and builds a JSON request body whose only top-level member,
 * stock_movement, wraps the movement fields.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import json.JsonBody

data class StockMovement(
    override val id: String,
    override var sync: SyncStatus = SyncStatus.SYNC_SUCCESS,
    val date: String,
    val stockQuantity: Double,
    val costPrice: Double,
    val details: String,
) : Dto {
    /**
     * Uses the data-class toString, which lists every constructor field.
     */
    override fun toDisplayString() = toString()

    fun toJson(): JsonBody {
        val movementBody = JsonBody().apply {
            addString("details", details)
            putNumber("cost_price", costPrice)
            // The id is sent under the stock_item_id key, not as a movement id.
            addString("stock_item_id", id)
            putNumber("quantity", stockQuantity)
            addString("date", date)
        }
        val bodyParam = JsonBody().apply {
            members.put("stock_movement", movementBody)
        }
        return bodyParam
    }
}
