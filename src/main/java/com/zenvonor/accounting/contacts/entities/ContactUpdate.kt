/*
 * Carries a contact's balance and recurring-invoice flag as a Dto with empty display text; the
 * default id appends the UUID text from its ninth character onward to a fixed prefix.
 */
package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

data class ContactUpdate(
    override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    var balance: Double = 0.0,
    var hasUnfinishedRecurringInvoices: Boolean = false
) : Dto{
    override fun toDisplayString(): String {
        return ""
    }
}
