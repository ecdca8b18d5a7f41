/*
 * Tallies transactions into four counters, one for each legacy type code.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.transactions.entities.CommonTransactionType.Companion.BANK_DEPOSIT
import com.zenvonor.accounting.transactions.entities.CommonTransactionType.Companion.BANK_TRANSFER
import com.zenvonor.accounting.transactions.entities.CommonTransactionType.Companion.EXPENSE
import com.zenvonor.accounting.transactions.entities.CommonTransactionType.Companion.INCOME
import java.security.InvalidParameterException

/**
 * As a data class with var counters, its equality and hash change after every increment.
 */
data class BasicCounts(
    var qtyMoneyIn: Int = 0,
    var qtyMoneyOut: Int = 0,
    var qtyTransfers: Int = 0,
    var qtyDeposits: Int = 0
) {
    /**
     * Adds one to the counter for the given code, so 2 bumps qtyTransfers. Any code outside 0 to 3
     * throws InvalidParameterException rather than being skipped.
     */
    fun incrementType(type: Int) {
        when (type) {
            INCOME -> qtyMoneyIn++
            EXPENSE -> qtyMoneyOut++
            BANK_TRANSFER -> qtyTransfers++
            BANK_DEPOSIT -> qtyDeposits++
            else -> throw InvalidParameterException("Transaction with invalid type $type")
        }
    }
}
