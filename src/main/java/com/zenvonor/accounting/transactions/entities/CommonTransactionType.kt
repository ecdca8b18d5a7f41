/*
 * Wraps a legacy transaction type code as a syncable Dto, with the codes defined as companion
 * constants.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

data class CommonTransactionType(
    override val id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val ordinal: Int
) : Dto {

    companion object {
        const val INCOME = 0
        const val EXPENSE = 1
        const val BANK_TRANSFER = 2
        const val BANK_DEPOSIT = 3
    }

    constructor(ordinal: Int) : this("", SyncStatus.getDefault(), ordinal)

    override fun toDisplayString(): String {
        return ""
    }
}
