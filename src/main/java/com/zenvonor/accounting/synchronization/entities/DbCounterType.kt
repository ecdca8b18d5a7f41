/*
 * Lists the record kinds that counters are kept for; DbCounterKt groups four payment kinds and two
 * allocation kinds, leaving PAYMENT_ON_ACCOUNT in neither group.
 */
package com.zenvonor.accounting.synchronization.entities

enum class DbCounterType {
    BANK_ACCOUNTS,
    LEDGER_ACCOUNTS,
    ATTACHMENTS,
    PRODUCTS,
    SERVICES,
    CONTACTS,
    SALES_INVOICES,
    SALES_CREDIT_NOTES,
    SALES_QUICK_ENTRIES,
    QUOTES,
    PURCHASE_INVOICES,
    PURCHASE_CREDIT_NOTES,
    PURCHASE_QUICK_ENTRIES,
    TRANSFERS,
    DEPOSITS,
    MONEY_IN,
    MONEY_OUT,
    VENDOR_PAYMENT,
    CUSTOMER_RECEIPT,
    VENDOR_REFUND,
    CUSTOMER_REFUND,
    CUSTOMER_ALLOCATION,
    VENDOR_ALLOCATION,
    PAYMENT_ON_ACCOUNT
}
