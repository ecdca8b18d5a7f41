/*
 * Holds one sales price as a Dto with an optional salesPriceTypeId; only id and sync can be
 * reassigned after construction.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

/**
 * The default id is "fakefake" plus the UUID text from its first dash onward, 8 + 28 = 36
 * characters.
 */
data class SalesPrice(
    override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val price: Double,
    val name: String = "",
    val includesTax: Boolean = false,
    val salesPriceTypeId: String? = null,
    val sortIndex: Int = 0
) : Dto {
    override fun toDisplayString() = name
}
