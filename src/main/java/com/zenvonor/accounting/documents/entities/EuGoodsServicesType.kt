/*
 * Synchronizable Dto record displayed as its displayAs text.
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

/**
 * Default id: substring(8) drops eight UUID characters and the eight-letter prefix restores a
 * 36-character length.
 */
data class EuGoodsServicesType(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    var displayAs: String = ""
) : Dto
{
    override fun toDisplayString(): String
    {
        return displayAs
    }
}
