/*
 * Classifies `TransactionTypeEnum` values and maps each to the style used by its create screen.
 * `isDocument` checks membership in `DocumentTypes`, which holds ten invoice, credit note and
 * corrective invoice kinds, including quick entries. `theme` gives several related types a shared
 * style.
 */
package com.zenvonor.accounting.transactions.entities

import androidx.annotation.StyleRes
import com.zenvonor.accounting.R
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum.*

val DocumentTypes = listOf(
    SALES_INVOICE,
    PURCHASE_INVOICE,
    PURCHASE_INVOICE_QUICK_ENTRY,
    SALES_INVOICE_QUICK_ENTRY,
    SALES_CREDIT_NOTE,
    PURCHASE_CREDIT_NOTE,
    SALES_CORRECTIVE_INVOICE,
    PURCHASE_CORRECTIVE_INVOICE,
    SALES_CREDIT_NOTE_QUICK_ENTRY,
    PURCHASE_CREDIT_NOTE_QUICK_ENTRY
)

/**
 * `SALES_QUOTE` is not in `DocumentTypes`, so it returns false here.
 */
fun TransactionTypeEnum.isDocument(): Boolean {
    return DocumentTypes.contains(this)
}

/**
 * This is the enum form of `Transaction.isTransfer`: only deposits and bank transfers count.
 */
fun TransactionTypeEnum.isTransfer(): Boolean {
    return this == BANK_DEPOSIT || this == BANK_TRANSFER
}

@StyleRes
fun TransactionTypeEnum.theme(): Int {
    return when (this) {
        TransactionTypeEnum.INCOME -> R.style.CreateMoneyInTheme
        TransactionTypeEnum.EXPENSE -> R.style.CreateMoneyOutTheme
        TransactionTypeEnum.PAYMENT_ON_ACCOUNT -> R.style.CreateMoneyTransferTheme
        TransactionTypeEnum.CUSTOMER_ALLOCATION -> R.style.CreateMoneyTransferTheme
        TransactionTypeEnum.VENDOR_ALLOCATION -> R.style.CreateMoneyTransferTheme
        TransactionTypeEnum.BANK_DEPOSIT -> R.style.CreateMoneyTransferTheme
        TransactionTypeEnum.BANK_TRANSFER -> R.style.CreateMoneyTransferTheme
        TransactionTypeEnum.SALES_INVOICE -> R.style.CreateSalesInvoiceTheme
        TransactionTypeEnum.SALES_CREDIT_NOTE -> R.style.CreateSalesCreditNoteTheme
        TransactionTypeEnum.PURCHASE_INVOICE -> R.style.CreateSalesInvoiceTheme
        TransactionTypeEnum.PURCHASE_CREDIT_NOTE -> R.style.CreateSalesCreditNoteTheme
        TransactionTypeEnum.SALES_QUOTE -> R.style.CreateSalesQuoteTheme
        TransactionTypeEnum.SALES_CORRECTIVE_INVOICE -> R.style.CreateSalesCreditNoteTheme
        TransactionTypeEnum.PURCHASE_CORRECTIVE_INVOICE -> R.style.CreateSalesCreditNoteTheme
        TransactionTypeEnum.SALES_INVOICE_QUICK_ENTRY -> R.style.CreateSalesInvoiceTheme
        TransactionTypeEnum.PURCHASE_INVOICE_QUICK_ENTRY -> R.style.CreateSalesInvoiceTheme
        TransactionTypeEnum.SALES_CREDIT_NOTE_QUICK_ENTRY -> R.style.CreateSalesCreditNoteTheme
        TransactionTypeEnum.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> R.style.CreateSalesCreditNoteTheme
        else -> throw IllegalArgumentException("Enum type not supported")
    }
}
