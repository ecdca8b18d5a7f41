/*
 * Converts between transaction type codes. The JvmName annotation makes Java callers reach these
 * top-level functions through ApiTransactionTypeKt.
 */
@file:JvmName("ApiTransactionTypeKt")

package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.transactions.entities.CommonTransactionType.Companion.BANK_DEPOSIT
import com.zenvonor.accounting.transactions.entities.CommonTransactionType.Companion.BANK_TRANSFER
import com.zenvonor.accounting.transactions.entities.CommonTransactionType.Companion.EXPENSE
import com.zenvonor.accounting.transactions.entities.CommonTransactionType.Companion.INCOME
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId

/**
 * Maps the legacy int constants 0 to 3 to enum ids, so 1 (EXPENSE) gives OTHER_PAYMENT. Any other
 * int gives null.
 */
fun mapOldIntToId(oldInt: Int): TransactionTypeId? {
    return when(oldInt) {
        INCOME -> TransactionTypeId.OTHER_RECEIPT
        EXPENSE -> TransactionTypeId.OTHER_PAYMENT
        BANK_TRANSFER -> TransactionTypeId.BANK_TRANSFER
        BANK_DEPOSIT -> TransactionTypeId.DEPOSIT
        else -> null
    }
}

/**
 * Compares the id string with enum names, so the case must match exactly. Other receipts fold into
 * CUSTOMER_RECEIPT and other payments into VENDOR_PAYMENT, and unknown ids return null.
 */
fun ApiTransactionType.toPaymentType() =
    when (id) {
        TransactionTypeId.CUSTOMER_RECEIPT.name -> TalreLiaTypeId.CUSTOMER_RECEIPT
        TransactionTypeId.VENDOR_REFUND.name -> TalreLiaTypeId.VENDOR_REFUND
        TransactionTypeId.OTHER_RECEIPT.name -> TalreLiaTypeId.CUSTOMER_RECEIPT
        TransactionTypeId.VENDOR_PAYMENT.name -> TalreLiaTypeId.VENDOR_PAYMENT
        TransactionTypeId.CUSTOMER_REFUND.name -> TalreLiaTypeId.CUSTOMER_REFUND
        TransactionTypeId.OTHER_PAYMENT.name -> TalreLiaTypeId.VENDOR_PAYMENT
        else -> null
    }
