/*
 * Holds one named service rate type; it is inactive by default and builds its default id the same
 * way ServiceRate does.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

data class ServiceRateType(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val name: String = "",
    val active: Boolean = false,
    val sortIndex: Int = 0
) : Dto {
    override fun toDisplayString() = name
}
