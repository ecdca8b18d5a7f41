/*
 * Holds one service rate record that links to its rate type only through the optional
 * serviceRateTypeId string.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

/**
 * The default id replaces the first eight characters of a random UUID with a fixed prefix, so it
 * stays 36 characters long.
 */
data class ServiceRate(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val rate: Double,
    val name: String = "",
    val includesTax: Boolean = false,
    val serviceRateTypeId: String? = null,
    val sortIndex: Int = 0
) : Dto {
    override fun toDisplayString() = name
}
