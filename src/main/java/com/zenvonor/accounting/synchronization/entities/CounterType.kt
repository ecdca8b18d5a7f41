/*
 * Lists the kinds of records being counted. `toStr` prints these constant names, so renaming one
 * changes that text.
 */
package com.zenvonor.accounting.synchronization.entities

enum class CounterType {
    BANK_ACCOUNTS, LEDGER_ACCOUNTS, ATTACHMENTS,
    PRODUCTS, SERVICES, CONTACTS, TRANSFERS, DEPOSITS,
    OTHER_PAYMENTS, CONTACT_PAYMENTS, CONTACT_ALLOCATIONS,
    SALES_INVOICES, SALES_CREDIT_NOTES, SALES_QUICK_ENTRIES,
    PURCHASE_INVOICES, PURCHASE_CREDIT_NOTES, PURCHASE_QUICK_ENTRIES,
    QUOTES,
    SALES_ESTIMATES,
}
