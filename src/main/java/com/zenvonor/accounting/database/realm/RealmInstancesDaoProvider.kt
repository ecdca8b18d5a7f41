/*
 * Hands out Realm-backed DAOs and repositories for accounts, contacts, payments, ledger
 * transactions, invoices, credit notes, quick entries, quotes, products, services, documents,
 * settings and a Canadian tax profile. At construction it builds one shared instance of each type,
 * every one on a Realm taken from the RealmInstanceManager, and keeps them for the provider's
 * lifetime. Every accessor takes an optional Realm. When a caller passes one, it gets a new DAO
 * bound to that Realm, so that DAO's reads and writes go through the caller's Realm. When it
 * passes null, it gets the shared instance built at construction.
 */
package com.zenvonor.accounting.database.realm

import app.creditnote.repository.PurchaseCreditNoteDao
import app.creditnote.repository.PurchaseCreditNoteDaoImpl
import app.creditnote.repository.SalesCreditNoteDao
import app.creditnote.repository.SalesCreditNoteDaoImpl
import app.documents.DocumentDao
import app.documents.RealmDocumentDao
import app.email.EmailSettingsDao
import app.email.EmailSettingsRealmDao
import app.invoices.data.CorrectivePurchaseInvoiceDao
import app.invoices.data.CorrectiveReasonDao
import app.invoices.data.CorrectiveSalesInvoiceDao
import app.invoices.data.PurchaseDocumentDao
import app.invoices.data.RealmCorrectivePurchaseInvoiceDao
import app.invoices.data.RealmCorrectiveReasonDao
import app.invoices.data.RealmCorrectiveSalesInvoiceDao
import app.invoices.data.RealmPurchaseDocumentDao
import app.items.ProductDao
import app.items.ProductDaoImpl
import app.items.ServiceDao
import app.items.ServiceDaoImpl
import app.ledger.TransactionDao
import app.ledger.TransactionDaoImpl
import app.quickentry.dao.PurchaseQuickEntryDao
import app.quickentry.dao.PurchaseQuickEntryDaoImpl
import app.quickentry.dao.PurchaseQuickEntryListDao
import app.quickentry.dao.PurchaseQuickEntryListDaoImpl
import app.quickentry.dao.SalesQuickEntryDao
import app.quickentry.dao.SalesQuickEntryDaoImpl
import app.quickentry.dao.SalesQuickEntryListDao
import app.quickentry.dao.SalesQuickEntryListDaoImpl
import app.quote.data.QuoteEstimateFilterDao
import app.quote.data.RealmQuoteEstimateDao
import app.realm.RealmInstanceManager
import app.taxes.repository.TaxProfileCARepository
import app.taxes.repository.TaxProfileRepository
import io.realm.Realm
import payment.ContactAllocationDao
import payment.ContactAllocationDaoImpl
import payment.PaymentDao
import payment.PaymentDaoImpl
import payment.PaymentOnAccountDao
import payment.PaymentOnAccountDaoImpl
import settings.realm.FinancialSettingsDao
import settings.realm.FinancialSettingsRealmDao
import settings.realm.InvoiceSettingsDao
import settings.realm.InvoiceSettingsRealmDao
import accounts.AccountDao
import accounts.AccountDaoImpl
import contacts.ContactDao
import contacts.ContactDaoImpl

/**
 * The manager is exposed through val instances, so callers can reach the same manager that the
 * shared DAOs were built from.
 */
class RealmInstancesDaoProvider(val instances: RealmInstanceManager) :
    RealmDaoProvider {

    /**
     * The shared DAOs are built eagerly, in declaration order, when the provider is constructed.
     * Each field makes its own instances.getInstance() call, so construction calls the manager
     * once per field, and the provider is not created if any of those calls throws.
     */
    private val accounts =
        AccountDaoImpl(instances.getInstance())

    private val allocations =
        ContactAllocationDaoImpl(instances.getInstance())

    private val onAccounts =
        PaymentOnAccountDaoImpl(instances.getInstance())

    private val contacts =
        ContactDaoImpl(instances.getInstance())

    private val payments =
        PaymentDaoImpl(instances.getInstance())

    private val transactions =
        TransactionDaoImpl(instances.getInstance())

    private val quotes =
        RealmQuoteEstimateDao(instances.getInstance())

    private val salesInvoices =
        RealmPurchaseDocumentDao(instances.getInstance())

    private val correctiveSalesInvoices =
        RealmCorrectiveSalesInvoiceDao(instances.getInstance())

    private val products =
        ProductDaoImpl(instances.getInstance())

    private val services =
        ServiceDaoImpl(instances.getInstance())

    private val emailSettings =
        EmailSettingsRealmDao(instances.getInstance())

    private val financialSettings =
        FinancialSettingsRealmDao(instances.getInstance())

    private val salesCreditNotes =
        SalesCreditNoteDaoImpl(instances.getInstance())

    private val invoiceSettings =
        InvoiceSettingsRealmDao(instances.getInstance())

    /**
     * Unlike the other fields, this holds a repository rather than a DAO; taxProfileCA(null) hands
     * it back.
     */
    private val taxProfileCA =
        TaxProfileCARepository(instances.getInstance())

    private val documents =
        RealmDocumentDao(instances.getInstance())

    private val purchaseInvoices =
        RealmCorrectiveReasonDao(instances.getInstance())

    private val correctivePurchaseInvoices =
        RealmCorrectivePurchaseInvoiceDao(instances.getInstance())

    private val purchaseCreditNotes =
        PurchaseCreditNoteDaoImpl(instances.getInstance())

    private val salesInvoiceQuickEntries =
        PurchaseQuickEntryListDaoImpl(instances.getInstance())

    private val salesCreditNoteQuickEntries =
        SalesQuickEntryListDaoImpl(instances.getInstance())

    private val purchaseInvoiceQuickEntries =
        SalesQuickEntryDaoImpl(instances.getInstance())

    private val purchaseCreditNoteQuickEntries =
        PurchaseQuickEntryDaoImpl(instances.getInstance())

    /**
     * Given a Realm, this returns a new AccountDaoImpl on that Realm on every call and never
     * caches it, so two calls give two distinct objects. Given null, it returns the shared
     * accounts field. Every accessor below follows this same pattern with its own implementation
     * type.
     */
    override fun accounts(realm: Realm?): AccountDao {
        return realm?.let { AccountDaoImpl(it) } ?: accounts
    }

    override fun allocations(realm: Realm?): ContactAllocationDao {
        return realm?.let { ContactAllocationDaoImpl(it) } ?: allocations
    }

    override fun contacts(realm: Realm?): ContactDao {
        return realm?.let { ContactDaoImpl(it) } ?: contacts
    }

    /**
     * The declared return type is the interface, and both branches build the same implementation,
     * so callers see the same type whichever branch runs.
     */
    override fun correctivePurchaseInvoices(realm: Realm?): CorrectivePurchaseInvoiceDao {
        return realm?.let { RealmCorrectivePurchaseInvoiceDao(it) } ?: correctivePurchaseInvoices
    }

    override fun correctiveSalesInvoices(realm: Realm?): CorrectiveSalesInvoiceDao {
        return realm?.let { RealmCorrectiveSalesInvoiceDao(it) } ?: correctiveSalesInvoices
    }

    override fun documents(realm: Realm?): DocumentDao {
        return realm?.let { RealmDocumentDao(it) } ?: documents
    }

    override fun emailSettings(realm: Realm?): EmailSettingsDao {
        return realm?.let { EmailSettingsRealmDao(it) } ?: emailSettings
    }

    override fun financialSettings(realm: Realm?): FinancialSettingsDao {
        return realm?.let { FinancialSettingsRealmDao(it) } ?: financialSettings
    }

    override fun invoiceSettings(realm: Realm?): InvoiceSettingsDao {
        return realm?.let { InvoiceSettingsRealmDao(it) } ?: invoiceSettings
    }

    override fun onAccounts(realm: Realm?): PaymentOnAccountDao {
        return realm?.let { PaymentOnAccountDaoImpl(it) } ?: onAccounts
    }

    override fun payments(realm: Realm?): PaymentDao {
        return realm?.let { PaymentDaoImpl(it) } ?: payments
    }

    override fun products(realm: Realm?): ProductDao {
        return realm?.let { ProductDaoImpl(it) } ?: products
    }

    override fun purchaseCreditNoteQuickEntries(realm: Realm?): PurchaseQuickEntryDao {
        return realm?.let { PurchaseQuickEntryDaoImpl(it) } ?: purchaseCreditNoteQuickEntries
    }

    override fun purchaseCreditNotes(realm: Realm?): PurchaseCreditNoteDao {
        return realm?.let { PurchaseCreditNoteDaoImpl(it) } ?: purchaseCreditNotes
    }

    override fun purchaseInvoiceQuickEntries(realm: Realm?): SalesQuickEntryDao {
        return realm?.let { SalesQuickEntryDaoImpl(it) } ?: purchaseInvoiceQuickEntries
    }

    /**
     * Typed as CorrectiveReasonDao; both branches build RealmCorrectiveReasonDao, which is also
     * the type held in the purchaseInvoices field.
     */
    override fun purchaseInvoices(realm: Realm?): CorrectiveReasonDao {
        return realm?.let { RealmCorrectiveReasonDao(it) } ?: purchaseInvoices
    }

    override fun quotes(realm: Realm?): QuoteEstimateFilterDao {
        return realm?.let { RealmQuoteEstimateDao(it) } ?: quotes
    }

    override fun salesCreditNoteQuickEntries(realm: Realm?): SalesQuickEntryListDao {
        return realm?.let { SalesQuickEntryListDaoImpl(it) } ?: salesCreditNoteQuickEntries
    }

    override fun salesCreditNotes(realm: Realm?): SalesCreditNoteDao {
        return realm?.let { SalesCreditNoteDaoImpl(it) } ?: salesCreditNotes
    }

    /**
     * Both branches build PurchaseQuickEntryListDaoImpl, which matches the
     * salesInvoiceQuickEntries field returned on null.
     */
    override fun salesInvoiceQuickEntries(realm: Realm?): PurchaseQuickEntryListDao {
        return realm?.let { PurchaseQuickEntryListDaoImpl(it) } ?: salesInvoiceQuickEntries
    }

    /**
     * Both branches build RealmPurchaseDocumentDao, which matches the salesInvoices field returned
     * on null.
     */
    override fun salesInvoices(realm: Realm?): PurchaseDocumentDao {
        return realm?.let { RealmPurchaseDocumentDao(it) } ?: salesInvoices
    }

    override fun services(realm: Realm?): ServiceDao {
        return realm?.let { ServiceDaoImpl(it) } ?: services
    }

    /**
     * Returns a TaxProfileRepository rather than a DAO. The null branch gives the shared
     * taxProfileCA built on the manager's Realm.
     */
    override fun taxProfileCA(realm: Realm?): TaxProfileRepository {
        return realm?.let { TaxProfileCARepository(it) } ?: taxProfileCA
    }

    override fun transactions(realm: Realm?): TransactionDao {
        return realm?.let { TransactionDaoImpl(it) } ?: transactions
    }
}
