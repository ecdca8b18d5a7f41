/*
 * Models a ledger account as a syncable Dto whose money-in, money-out and sales-invoice visibility
 * flags default from its type. The helpers below classify accounts by those flags, not by the
 * type.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

data class LedgerAccount(
    // Locally generated id, marked with a "fakefake" prefix
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val label: String,
    val nominalCode: Int,
    val type: LedgerAccountType,
    val visibleMoneyIn: Boolean = (type == LedgerAccountType.income()),
    val visibleMoneyOut: Boolean = (type == LedgerAccountType.expense()),
    val visibleSalesInvoices: Boolean = (type == LedgerAccountType.sales()),
    val taxCodeId: String = "",
    val fixedTaxRate: Boolean = false,
    val visiblePurchases: Boolean = false,
    val visibleScopes: String = "",
    val cisMaterials: Boolean = false,
    val cisLabour: Boolean = false,
    val taxRecoverable: Boolean = false,
) : Dto {

    val isCis get() = cisLabour || cisMaterials

    override fun toDisplayString(): String {
        // An empty label gives an empty string without the code, while label Rent with code 7100
        // gives Rent (7100).
        return if (label.isEmpty()) "" else "$label ($nominalCode)"
    }

}

/**
 * Reads the flag, so an account built with an overridden flag is classified by that flag.
 */
fun LedgerAccount.isIncome(): Boolean {
    return visibleMoneyIn
}

fun LedgerAccount.isExpense(): Boolean {
    return visibleMoneyOut
}

/**
 * An account with both flags is kept once, in input order.
 */
val List<LedgerAccount>.incomeExpenseCategories
    get() = filter { (it.visibleMoneyIn || it.visibleMoneyOut) }
