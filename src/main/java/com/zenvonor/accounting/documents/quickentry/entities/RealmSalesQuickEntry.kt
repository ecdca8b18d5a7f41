/*
 * A Realm-stored sales quick entry that fills the shared document, sync and cascade-delete
 * contracts. It holds amounts in both the document currency and the base currency, along with
 * shipping amounts and links to a contact, a tax rate and a ledger account. It owns a tax analysis
 * list and two addresses. cascadeDelete and insertOrUpdate each delete those child objects, so
 * replacing or removing an entry does not leave stale copies behind.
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
 * The constructor defaults give Realm the no-argument constructor it needs. sync stores a
 * SyncStatus ordinal as an Int, so reordering SyncStatus would change what stored rows mean.
 */
open class RealmSalesQuickEntry(
        @PrimaryKey override open var id: String = "",
        open var sync: Int = SyncStatus.default.ordinal,
        override open var creationDate: Date = Date(),
        override open var updateDate: Date = Date(),

        override open var displayAs: String = "",
        override open var totalAmount: Double = 0.0,
        override open var netAmount: Double = 0.0,
        override open var taxAmount: Double = 0.0,
        override open var currencyCode: String = "",
        override open var baseCurrencyTotalAmount: Double = 0.0,
        override open var baseCurrencyNetAmount: Double = 0.0,
        override open var baseCurrencyTaxAmount: Double = 0.0,
        override open var exchangeRate: Double = 1.0,
        override open var editable: Boolean = true,
        override open var status: String = "",
        override open var reference: String = "",
        override open var date: String = "",
        override open var notes: String = "",
        override open var termsAndConditions: String = "",
        override open var sent: Boolean = false,
        override open var contact: RealmContact? = null,
        override open var taxAnalysis: RealmList<RealmTaxAnalysis>? = null,
        override open var withholdingTaxRate: Double = 0.0,
        override open var withholdingTaxAmount: Double = 0.0,
        override open var mainAddress: RealmAddress? = null,
        override open var deliveryAddress: RealmAddress? = null,
        override open var amountOutstanding: Double = 0.0,
        override open var baseCurrencyAmountOutstanding: Double = 0.0,
        open var quickEntryType: String = "",
        open var details: String = "",
        open var taxRate: RealmTaxRate? = null,
        open var ledgerAccount: RealmLedgerAccount? = null,
        override open var shippingTaxRate: RealmTaxRate? = null,
        override open var shippingTotalAmount: Double = 0.0,
        override open var shippingNetAmount: Double = 0.0,
        override open var shippingTaxAmount: Double = 0.0,
        override open var baseCurrencyShippingTotalAmount: Double = 0.0,
        override open var baseCurrencyShippingNetAmount: Double = 0.0,
        override open var baseCurrencyShippingTaxAmount: Double = 0.0
) : RealmObject(),
        DataObject, SupportsCascadeDelete, SyncEntity, RealmDocument {

    // Not persisted by Realm
    @Ignore
    override open var invoiceLines: RealmList<RealmInvoiceLine>? = null

    // These @Ignore fields exist only to satisfy RealmDocument. Any value set here is lost when
    // the object is written and read back.
    @Ignore
    override open var taxCalculationMethod: String = ""

    @Ignore
    override open var vendorReference: String = ""

    // Children are deleted before the entry itself because a deleted Realm object is invalid and
    // its fields can no longer be read. The contact, tax rate and ledger account are left in
    // place.
    override fun cascadeDelete(realm: Realm) {
        taxAnalysis?.deleteAllFromRealm()
        mainAddress?.deleteFromRealm()
        deliveryAddress?.deleteFromRealm()
        deleteFromRealm()
    }

    override fun displayText(): String {
        return this.displayAs
    }

    // Always empty for this type.
    override fun endDate(): String {
        return ""
    }

    // If a stored copy with the same id exists, its tax analysis rows and addresses are deleted
    // before the write. Otherwise they would remain in the Realm after this object's new children
    // replace them. If nothing is stored under the id, no deletion happens and this is a plain
    // insert. Like cascadeDelete, this must run inside a write transaction.
    override fun insertOrUpdate(realm: Realm) {
        val existing = RealmRepository.findById(realm,this.id,
            RealmSalesQuickEntry::class.java)
        existing?.let {
            it.taxAnalysis?.deleteAllFromRealm()
            it.mainAddress?.deleteFromRealm()
            it.deliveryAddress?.deleteFromRealm()
        }
        // Upserts this object by primary key together with the objects it references.
        realm.insertOrUpdate(this)
    }

    // Links this type to its cache timestamp entry, which the sync code uses to track updated
    // sales quick entries.
    override fun syncEntityType(): CacheTimestamps.Entity {
        return CacheTimestamps.Entity.UpdatedSalesQuickEntries
    }
}
