/*
 * Models one account as a synchronizable Dto, with display and banking details, a required balance
 * and an optional account type that the extension checks rely on.
 */
package com.zenvonor.accounting.account.entities

import com.zenvonor.accounting.entities.Amount
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.PaymentMethod
import java.util.UUID

data class Account(
        // Locally generated id
        override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
        override var sync: SyncStatus = SyncStatus.getDefault(),
        val displayName: String = "",
        val number: String = "",
        var accountType: AccountType? = null,
        val nominalCode: Int = 0,
        var balance: Amount,
        val journalCode: JournalCode? = null,
        val iban: String = "",
        val bic: String = "",
        val paymentMethod: PaymentMethod? = null,
        val active: Boolean = true
) : Dto {

    override fun toDisplayString(): String {
        return displayName
    }

    var editable: Boolean = true

    var deletable: Boolean = true
}
