/*
 * Monetary value with its currency code as a Dto, displayed as the bare number.
 */
package com.zenvonor.accounting.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus

import java.util.UUID

/**
 * Default ids start with "fakefake", which marks the Amount as not on the server; the secondary
 * constructor uses an empty id, which counts the same way.
 */
data class Amount(override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
                  override var sync: SyncStatus = SyncStatus.getDefault(),
                  val value: Double,
                  val currencyCode: String) : Dto {

    constructor(value: Double, currencyCode: String) : this("", SyncStatus.getDefault(), value, currencyCode)

    override fun toDisplayString(): String {
        return value.toString()
    }
}
