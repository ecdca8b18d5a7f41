/*
 * Names the ledger account types, and LedgerAccountType ids hold these names.
 */
package com.zenvonor.accounting.transactions.entities

enum class LedgerAccountTypeEnum {
    Sales,
    Income,
    Expense,
    Overheads,
    Tax,
    Bank,
    Credit,
    Other,
}
