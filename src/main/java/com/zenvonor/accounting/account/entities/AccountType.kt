/*
 * Describes an account type whose id is expected to match a Type enum name, which the extension
 * checks and the icon lookup compare against. displayAs falls back to the id when blank. Every
 * instance is marked SYNC_SUCCESS on construction, whatever sync was passed.
 */
package com.zenvonor.accounting.account.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

data class AccountType(
        override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
        override var sync: SyncStatus = SyncStatus.getDefault(),
        var displayAs: String = ""
) : Dto {

    init {
        sync = SyncStatus.SYNC_SUCCESS
        if (displayAs.isNullOrBlank()) {
            displayAs = id
        }
    }

    override fun toDisplayString(): String {
        return displayAs
    }

    constructor(id: String, sync: SyncStatus) : this(id, sync, id) {}

    enum class Type {
        Current,
        Savings,
        CreditCard,
        PettyCash,
        Cash,
        Loan,
        Other,
        Stripe
    }

    companion object {
        fun create(type: Type): AccountType {
            // Only the id is given, so sync gets the default and init then sets SYNC_SUCCESS.
            // displayAs becomes the enum name: Type.Cash gives Cash as both id and label.
            return AccountType(type.name)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountType) return false

        if (id != other.id) return false
        if (sync != other.sync) return false
        if (displayAs != other.displayAs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sync.hashCode()
        result = 31 * result + displayAs.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountType(id=$id, sync=$sync, displayAs=$displayAs)"
    }
}
