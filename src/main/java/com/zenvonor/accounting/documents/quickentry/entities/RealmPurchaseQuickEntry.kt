/*
 * A Realm-stored purchase quick-entry document that holds its totals in document and base
 * currency, plus contact, addresses, tax analysis, ledger account, tax rate and shipping figures.
 * It reports its sync entity type for cache timestamps. Before deleting itself or writing a new
 * copy, it deletes the child objects it owns: tax analysis rows and the main and delivery
 * addresses. The @Ignore fields exist only to satisfy RealmDocument.
 */
package com.zenvonor.accounting.documents.quickentry.entities

import com.zenvonor.accounting.database.realm.RealmRepository

import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.DataObject
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Realm needs a no-argument constructor, so every parameter has a default. The class stays open so
 * Realm can subclass it. sync stores a SyncStatus ordinal, not the enum.
 */
open class RealmPurchaseQuickEntry(
    @PrimaryKey override var id: String = "",
    var sync: Int = SyncStatus.getDefault().ordinal,
    override var creationDate: Date = Date(),
    override var updateDate: Date = Date(),
    override var displayAs: String = "",
    override var totalAmount: Double = 0.0,
    override var netAmount: Double = 0.0,
    override var taxAmount: Double = 0.0,
    override var currencyCode: String = "",
    override var baseCurrencyTotalAmount: Double = 0.0,
    override var baseCurrencyNetAmount: Double = 0.0,
    override var baseCurrencyTaxAmount: Double = 0.0,
    override var exchangeRate: Double = 1.0,
    override var editable: Boolean = true,
    override var status: String = "",
    override var reference: String = "",
    override var date: String = "",
    override var notes: String = "",
    override var termsAndConditions: String = "",
    override var sent: Boolean = false,
    override var contact: RealmContact? = null,
    override var taxAnalysis: RealmList<RealmTaxAnalysis>? = null,
    override var withholdingTaxRate: Double = 0.0,
    override var withholdingTaxAmount: Double = 0.0,
    override var mainAddress: RealmAddress? = null,
    override var deliveryAddress: RealmAddress? = null,
    override var amountOutstanding: Double = 0.0,
    override var baseCurrencyAmountOutstanding: Double = 0.0,
    open var quickEntryType: String = "",
    open var details: String = "",
    open var taxRate: RealmTaxRate? = null,
    open var ledgerAccount: RealmLedgerAccount? = null,
    override var shippingTaxRate: RealmTaxRate? = null,
    override var shippingTotalAmount: Double = 0.0,
    override var shippingNetAmount: Double = 0.0,
    override var shippingTaxAmount: Double = 0.0,
    override var baseCurrencyShippingTotalAmount: Double = 0.0,
    override var baseCurrencyShippingNetAmount: Double = 0.0,
    override var baseCurrencyShippingTaxAmount: Double = 0.0
) : RealmObject(), DataObject, SupportsCascadeDelete, SyncEntity, RealmDocument {
    // Realm does not persist @Ignore fields, so objects read back from the database always show
    // these defaults.
    @Ignore
    override var invoiceLines: RealmList<RealmInvoiceLine>? = null
    @Ignore
    override var taxCalculationMethod: String = ""
    @Ignore
    override var vendorReference: String = ""

    override fun syncEntityType(): CacheTimestamps.Entity {
        return CacheTimestamps.Entity.UpdatedPurchaseQuickEntries
    }

    override fun displayText(): String {
        return displayAs
    }

    // Always empty; this document type has no end date.
    override fun endDate(): String {
        return ""
    }

    // Children are deleted first, because once deleteFromRealm runs this object is invalid and its
    // links can no longer be read. Like any Realm deletion, this must run inside a write
    // transaction.
    override fun cascadeDelete(realm: Realm) {
        taxAnalysis?.deleteAllFromRealm()
        mainAddress?.deleteFromRealm()
        deliveryAddress?.deleteFromRealm()
        deleteFromRealm()
    }

    override fun insertOrUpdate(realm: Realm) {
        // Inside run, taxAnalysis and the addresses refer to the stored copy, not to this object.
        // The old children are removed so the upsert leaves no orphans. For example, if an entry
        // stored with two tax rows is saved again with one, both old rows go and the new one is
        // inserted. When no stored copy exists, the block is skipped.
        RealmRepository.findById(realm, id, RealmPurchaseQuickEntry::class.java)?.run {
            taxAnalysis?.deleteAllFromRealm()

            mainAddress?.deleteFromRealm()
            deliveryAddress?.deleteFromRealm()
        }
        realm.insertOrUpdate(this)
    }
}
