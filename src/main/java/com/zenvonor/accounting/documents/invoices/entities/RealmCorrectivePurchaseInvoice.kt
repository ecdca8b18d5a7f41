/*
 * Persists a corrective purchase invoice in Realm, with its amounts, addresses, invoice lines, tax
 * analysis and a link to the purchase invoice it corrects. Saving clears the stored copy's child
 * records, sets the original invoice's isCorrected flag to true, and then writes this object.
 * Deleting removes the same children and clears that flag only when no other corrective invoice
 * still points at the original. Both methods expect to run inside an open Realm write transaction,
 * since they delete and insert managed objects.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.database.realm.RealmRepository

import android.util.Log
import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.RealmCorrectiveInvoice
import com.zenvonor.accounting.database.entities.RealmPurchaseDocument
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.documents.entities.Disputable
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Every field has a default value, so Realm can build the object through a no-argument
 * constructor.
 */
open class RealmCorrectivePurchaseInvoice (

    @PrimaryKey override var id: String = "",
    /** Sync status */
    open var sync: Int = SyncStatus.default.ordinal,

    override var creationDate: Date = Date(),
    override var updateDate: Date = Date(),

    override var displayAs: String = "",
    override var editable: Boolean = true,
    override var status: String = "",

    override var totalAmount: Double = 0.0,
    override var netAmount: Double = 0.0,
    override var taxAmount: Double = 0.0,
    override var amountOutstanding: Double = 0.0,

    override var currencyCode: String = "",
    override var baseCurrencyTotalAmount: Double = 0.0,
    override var baseCurrencyNetAmount: Double = 0.0,
    override var baseCurrencyTaxAmount: Double = 0.0,
    override var baseCurrencyAmountOutstanding: Double = 0.0,
    open var currencyCharge: Double = 0.0,
    override var exchangeRate: Double = 1.toDouble(),

    override var invoiceNumber: String = "",
    override var reference: String = "",
    override var date: String = "",
    open var dueDate: String = "",

    override var notes: String = "",
    override var termsAndConditions: String = "",
    override var sent: Boolean = false,

    override var invoiceLines: RealmList<RealmInvoiceLine>? = null,
    override var contact: RealmContact? = null,
    override var taxAnalysis: RealmList<RealmTaxAnalysis>? = null,
    override var withholdingTaxRate: Double = 0.0,
    override var withholdingTaxAmount: Double = 0.0,
    open var deliveryPerformanceDate: String = "",
    override var mainAddress: RealmAddress? = null,
    override var deliveryAddress: RealmAddress? = null,
    override var taxCalculationMethod: String = "",
    override var vendorReference: String = "",

    override var reason: RealmCorrectiveReason? = null,
    override var originalInvoice: RealmPurchaseInvoice? = null,
    override var originalInvoiceNumber: String = "",
    override var originalInvoiceDate: String = "",
    override var details: String = "",
    open var endDate: Date = Date(),

    override var disputed: Boolean = false,

    override var importer: Boolean = false,

    override var shippingTaxRate: RealmTaxRate? = null,
    override var shippingTotalAmount: Double = 0.0,
    override var shippingNetAmount: Double = 0.0,
    override var shippingTaxAmount: Double = 0.0,
    override var baseCurrencyShippingTotalAmount: Double = 0.0,
    override var baseCurrencyShippingNetAmount: Double = 0.0,
    override var baseCurrencyShippingTaxAmount: Double = 0.0

) : RealmObject(), SupportsCascadeDelete, SyncEntity, Disputable,
    RealmPurchaseDocument, RealmCorrectiveInvoice {

    // Names the cache timestamp entity used when syncing this kind of document.
    override fun syncEntityType(): CacheTimestamps.Entity {
        return CacheTimestamps.Entity.UpdatedCorrectivePurchaseInvoices
    }

    // Returns the dueDate string as the document's end date, not the endDate Date field.
    override fun endDate(): String = dueDate

    // Deletes the owned children first, then updates the original invoice's flag, and deletes this
    // object last.
    override fun cascadeDelete(realm: Realm) {
        invoiceLines?.deleteAllFromRealm()
        taxAnalysis?.deleteAllFromRealm()
        mainAddress?.deleteFromRealm()
        deliveryAddress?.deleteFromRealm()
        // The query leaves out this invoice's own id, so it counts only the other corrective
        // invoices that reference the same original.
        originalInvoice?.let { original ->
            // Other corrective invoices still pointing at the same original invoice
            val remainingCorrectives = realm.where(RealmCorrectivePurchaseInvoice::class.java)
                .notEqualTo("id", id)
                .equalTo("originalInvoice.id", original.id)
                .findAll()

            // Say invoices A and B both correct the same original: deleting A finds B, so the flag
            // stays true; deleting B later finds none, so the flag goes back to false.
            if (original.isCorrected && remainingCorrectives.isEmpty()) {
                Log.i(
                    "SYNCHRO",
                    "deleteCorrectivePurchaseInvoice: original invoice isCorrected status updated to false"
                )
                original.isCorrected = false
                realm.insertOrUpdate(original)
            }
        }
        // This runs last because the query above reads id and originalInvoice, and a deleted Realm
        // object can no longer be read.
        deleteFromRealm()
    }

    // Deletes the children of any stored copy with the same id first, so replacing the record does
    // not leave its old lines, tax rows or addresses orphaned.
    override fun insertOrUpdate(realm: Realm) {
        // Remove the children of the stored copy before it gets replaced
        RealmRepository.findById(realm, id, RealmCorrectivePurchaseInvoice::class.java)?.let { existing ->
            existing.invoiceLines?.deleteAllFromRealm()
            existing.taxAnalysis?.deleteAllFromRealm()
            existing.mainAddress?.deleteFromRealm()
            existing.deliveryAddress?.deleteFromRealm()
        }

        // Linking a corrective invoice marks its original as corrected, and the original is
        // written only when the flag actually changes.
        originalInvoice?.let { o ->
            if (o.isCorrected.not()) {
                Log.i("SYNCHRO", "RealmCorrectivePurchaseInvoice: corrective saved - original invoice isCorrected status updated to true")
                o.isCorrected = true
                realm.insertOrUpdate(o)
            }
        }
        // Written after the children are cleared and the original is flagged, so the new child
        // lists replace the deleted ones.
        realm.insertOrUpdate(this)
    }
}
