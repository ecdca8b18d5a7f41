/*
 * Gives callers one place to obtain each kind of data access object for the Realm store, with one
 * method per kind, each declared with its own DAO or repository type. Every method takes an
 * optional Realm that defaults to null, so the caller chooses at the call site between the
 * provider's default binding and a realm it already holds. The interface fixes only the lookup and
 * its return types; what each realm argument yields is left to the implementation.
 */
package com.zenvonor.accounting.database.realm

import accounts.AccountDao
import app.creditnote.repository.PurchaseCreditNoteDao
import app.creditnote.repository.SalesCreditNoteDao
import app.documents.DocumentDao
import app.email.EmailSettingsDao
import app.invoices.data.CorrectivePurchaseInvoiceDao
import app.invoices.data.CorrectiveReasonDao
import app.invoices.data.CorrectiveSalesInvoiceDao
import app.invoices.data.PurchaseDocumentDao
import app.items.ProductDao
import app.items.ServiceDao
import app.ledger.TransactionDao
import app.quickentry.dao.PurchaseQuickEntryDao
import app.quickentry.dao.PurchaseQuickEntryListDao
import app.quickentry.dao.SalesQuickEntryDao
import app.quickentry.dao.SalesQuickEntryListDao
import app.quote.data.QuoteEstimateFilterDao
import app.taxes.repository.TaxProfileCARepository
import app.taxes.repository.TaxProfileRepository
import contacts.ContactDao
import io.realm.Realm
import payment.ContactAllocationDao
import payment.PaymentDao
import payment.PaymentOnAccountDao
import settings.realm.FinancialSettingsDao
import settings.realm.InvoiceSettingsDao

/**
 * Hands out the data access objects of the local store. A null realm gives the shared default
 * DAO; a realm of the caller's gives a DAO bound to it (RealmInstancesDaoProvider).
 */
interface RealmDaoProvider {
    /**
     * Kotlin lets only this declaration carry the null default: implementations inherit it and may
     * not restate it, so accounts() with no argument works through any implementation.
     */
    fun accounts(realm: Realm? = null): AccountDao
    fun allocations(realm: Realm? = null): ContactAllocationDao
    fun contacts(realm: Realm? = null): ContactDao
    fun correctivePurchaseInvoices(realm: Realm? = null): CorrectivePurchaseInvoiceDao
    fun correctiveSalesInvoices(realm: Realm? = null): CorrectiveSalesInvoiceDao
    fun documents(realm: Realm? = null): DocumentDao
    fun emailSettings(realm: Realm? = null): EmailSettingsDao
    fun financialSettings(realm: Realm? = null): FinancialSettingsDao
    fun invoiceSettings(realm: Realm? = null): InvoiceSettingsDao
    fun onAccounts(realm: Realm? = null): PaymentOnAccountDao
    fun payments(realm: Realm? = null): PaymentDao
    fun products(realm: Realm? = null): ProductDao
    fun purchaseCreditNoteQuickEntries(realm: Realm? = null): PurchaseQuickEntryDao
    fun purchaseCreditNotes(realm: Realm? = null): PurchaseCreditNoteDao
    fun purchaseInvoiceQuickEntries(realm: Realm? = null): SalesQuickEntryDao
    fun purchaseInvoices(realm: Realm? = null): CorrectiveReasonDao
    fun quotes(realm: Realm? = null): QuoteEstimateFilterDao
    fun salesCreditNoteQuickEntries(realm: Realm? = null): SalesQuickEntryListDao
    fun salesCreditNotes(realm: Realm? = null): SalesCreditNoteDao
    fun salesInvoiceQuickEntries(realm: Realm? = null): PurchaseQuickEntryListDao
    fun salesInvoices(realm: Realm? = null): PurchaseDocumentDao
    fun services(realm: Realm? = null): ServiceDao
    fun taxProfileCA(realm: Realm? = null): TaxProfileRepository
    fun transactions(realm: Realm? = null): TransactionDao
}
