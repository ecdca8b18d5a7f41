/*
 * Three transaction categories: income, expense and transfer.
 */
package com.zenvonor.accounting.transactions.entities

enum class TransactionSearchFilter {
    INCOME, EXPENSE, TRANSFER
}
