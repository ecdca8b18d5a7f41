/*
 * Holds a syncable payment method whose id defaults to empty and whose shown text is the mutable
 * displayAs value.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus

data class PaymentMethod(
    override var id: String = "",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    var displayAs: String = "",
) : Dto {
    override fun toDisplayString(): String {
        return displayAs
    }
}
