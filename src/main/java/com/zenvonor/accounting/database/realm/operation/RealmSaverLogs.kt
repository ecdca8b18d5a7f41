/*
 * Declares logging hooks, one per kind of synced record, each taking the Realm objects a save
 * transaction has just built. Their bodies are empty, so a call reads nothing and changes neither
 * the list nor the Realm. SaveSalesQuotesTransaction calls logSalesQuotes after mapping and before
 * saving.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.payment.entities.RealmContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import io.realm.RealmModel

fun logSalesQuotes(realmModels: List<RealmModel>) {
}

fun logSalesInvoices(realmModels: List<RealmModel>) {
}

fun logPurchaseInvoices(realmModels: List<RealmModel>) {
}

fun logSalesQuickEntries(realmModels: List<RealmModel>) {
}

fun logSalesCreditNotes(realmModels: List<RealmModel>) {
}

fun logPurchaseCreditNotes(realmModels: List<RealmModel>) {
}

fun logPurchaseQuickEntries(realmModels: List<RealmModel>) {
}

fun logContactPayments(realmPayments: List<RealmTalreLia>) {
}

fun logContactAllocations(realmAllocations: List<RealmContactAllocation>) {
}

fun logOtherPayments(realmTransactions: List<RealmTransaction>) {
}

fun logAttachments(realmAttachments: List<RealmAttachment>) {
}
