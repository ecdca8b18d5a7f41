/*
 * Describes a named sales price type with an active flag that defaults to false; only id and sync
 * can be reassigned.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

data class SalesPriceType(
    override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val name: String = "",
    val active: Boolean = false,
    val sortIndex: Int = 0
) : Dto {
    /**
     * Displays the name, which is empty unless one is given.
     */
    override fun toDisplayString() = name
}
