/*
 * Synchronizable Dto record shown by its displayAs text, with a nested Goods/Services type.
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

/**
 * Id default follows the same 36-character prefix scheme as EuGoodsServicesType.
 */
data class EuSalesDescription(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    var displayAs: String = ""
) : Dto
{
    enum class Type
    {
        Goods,
        Services
    }

    override fun toDisplayString(): String
    {
        return displayAs
    }
}
