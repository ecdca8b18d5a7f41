/*
 * Wraps a ledger account type whose id is the name of a LedgerAccountTypeEnum constant, with
 * factories for common types. Because init forces sync to success, freshly built instances compare
 * equal exactly when their ids match, which lets LedgerAccount compare against income(), expense()
 * and sales().
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

data class LedgerAccountType(
    // Locally generated id, marked with a "fakefake" prefix
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
) : Dto {

    // Ledger account types are always treated as synced
    init { sync = SyncStatus.SYNC_SUCCESS }

    /**
     * Compares case-sensitively against the constant name, so id Income matches
     * LedgerAccountTypeEnum.Income.
     */
    fun isType(type: LedgerAccountTypeEnum): Boolean {
        return id == type.name
    }

    override fun toDisplayString(): String {
        return id
    }

    companion object {
        @JvmStatic
        fun other(): LedgerAccountType {
            return LedgerAccountType(LedgerAccountTypeEnum.Other.name)
        }

        @JvmStatic
        fun sales(): LedgerAccountType {
            return LedgerAccountType(LedgerAccountTypeEnum.Sales.name)
        }

        @JvmStatic
        fun income(): LedgerAccountType {
            return LedgerAccountType(LedgerAccountTypeEnum.Income.name)
        }

        @JvmStatic
        fun expense(): LedgerAccountType {
            return LedgerAccountType(LedgerAccountTypeEnum.Expense.name)
        }

        /**
         * Accepts any constant, including ones without a named factory such as Tax or Bank.
         */
        fun create(type: LedgerAccountTypeEnum): LedgerAccountType {
            return LedgerAccountType(type.name, SyncStatus.SYNC_SUCCESS)
        }
    }
}
