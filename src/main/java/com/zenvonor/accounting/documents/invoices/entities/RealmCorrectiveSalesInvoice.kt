/*
 * Stores a corrective sales invoice in Realm, including the child objects it owns, and keeps its
 * original invoice's isCorrected flag matched to whether any correction still points at that
 * invoice. insertOrUpdate first deletes the stored copy's lines, tax analysis and addresses. It
 * then sets or clears the original's flag based on this record's status, and writes this record
 * last. cascadeDelete removes the same children before deleting the record. Both change Realm
 * data, so callers need an open write transaction.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.database.realm.RealmRepository

import android.util.Log

import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.RealmCorrectiveInvoice
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.documents.entities.IUseDestinationVat
import com.zenvonor.accounting.documents.entities.IVoidable
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey


import data.realm.RealmQueryFactory

import java.util.Date

/**
 * sync holds a SyncStatus ordinal, so reordering that enum's constants changes what stored values
 * mean.
 */
open class RealmCorrectiveSalesInvoice(
    @PrimaryKey override var id: String = "",
    var sync: Int = SyncStatus.getDefault().ordinal,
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

    var currencyCharge: Double? = null,
    override var exchangeRate: Double = 1.0,
    override var invoiceNumber: String = "",
    override var reference: String = "",
    override var date: String = "",
    var dueDate: String = "",
    override var notes: String = "",
    override var termsAndConditions: String = "",
    override var sent: Boolean = false,
    override var invoiceLines: RealmList<RealmInvoiceLine>? = null,

    override var contact: RealmContact? = null,
    override var taxAnalysis: RealmList<RealmTaxAnalysis>? = null,
    override var withholdingTaxRate: Double = 0.0,
    override var withholdingTaxAmount: Double = 0.0,
    override var taxCalculationMethod: String = "",
    var deliveryPerformanceDate: String = "",
    override var mainAddress: RealmAddress? = null,
    override var deliveryAddress: RealmAddress? = null,

    override var reason: RealmCorrectiveReason? = null,
    override var originalInvoice: RealmSalesInvoice? = null,
    override var originalInvoiceNumber: String = "",
    override var originalInvoiceDate: String = "",

    override var details: String = "",
    var endDate: Date = Date(),
    override var voidReason: String = "",

    override var shippingTaxRate: RealmTaxRate? = null,
    override var shippingTotalAmount: Double = 0.0,
    override var shippingNetAmount: Double = 0.0,
    override var shippingTaxAmount: Double = 0.0,
    override var baseCurrencyShippingTotalAmount: Double = 0.0,
    override var baseCurrencyShippingNetAmount: Double = 0.0,
    override var baseCurrencyShippingTaxAmount: Double = 0.0,
    override var destinationVatRateInUse: Boolean = false
) : RealmObject(), SupportsCascadeDelete, SyncEntity,
    RealmDocument, RealmCorrectiveInvoice, IVoidable, IUseDestinationVat {

    // Realm does not persist this field, so it reads as empty after any load.
    @Ignore
    override var vendorReference: String = ""

    // Returns the dueDate string, not the endDate Date field.
    override fun endDate(): String = dueDate

    override fun syncEntityType(): CacheTimestamps.Entity = CacheTimestamps.Entity.UpdatedCorrectiveSalesInvoices

    override fun insertOrUpdate(realm: Realm) {
        // Null when no record with this id is stored yet.
        val inDatabase = RealmRepository.findById(realm, id, RealmCorrectiveSalesInvoice::class.java)

        // The stored copy's children are deleted first because writing this object brings its own
        // lines, tax rows and addresses. Without this step, the old child objects would stay in
        // Realm with nothing referring to them.
        if (inDatabase != null) {
            inDatabase.invoiceLines?.deleteAllFromRealm()
            inDatabase.taxAnalysis?.deleteAllFromRealm()
            inDatabase.mainAddress?.deleteFromRealm()
            inDatabase.deliveryAddress?.deleteFromRealm()
        }

        // Any status that does not parse to VOID, including an empty string, takes the else branch
        // and marks the original as corrected.
        val isVoid = PayableDocumentStatus.fromString(this@RealmCorrectiveSalesInvoice.status) == PayableDocumentStatus.VOID
        if (isVoid) {
            val original = this@RealmCorrectiveSalesInvoice.originalInvoice
            if (original != null) {
                // Other corrective invoices that still refer to the same original invoice
                val correctionsOfOriginal = RealmQueryFactory.createQuery(realm, realm, RealmCorrectiveSalesInvoice::class.java)
                    .notEqualTo("id", this@RealmCorrectiveSalesInvoice.id)
                    .equalTo("originalInvoice.id", original.id)
                    .findAll()
                // The flag is cleared only when no other corrective invoice, this one excluded by
                // id, refers to the original. For example, with corrections A and B, voiding A
                // leaves the flag true because B still refers to it. The query does not filter on
                // status, so other voided corrections also keep the flag true.
                if (original.isCorrected && correctionsOfOriginal.isEmpty()) {
                    Log.i("SYNCHRO", "RealmCorrectiveSalesInvoice: corrective was voided - original invoice isCorrected status updated to false")
                    original.isCorrected = false
                    // The original is written on its own so its flag change is stored even when
                    // this record's write does not update it.
                    realm.insertOrUpdate(original)
                }
            }
        } else {
            val origtinal = this@RealmCorrectiveSalesInvoice.originalInvoice
            // The explicit false check skips a redundant write when the original is already marked
            // corrected.
            if (origtinal != null && origtinal.isCorrected == false) {
                Log.i("SYNCHRO", "RealmCorrectiveSalesInvoice: corrective saved - original invoice isCorrected status updated to true")
                origtinal.isCorrected = true
                realm.insertOrUpdate(origtinal)
            }
        }

        // Written after the original's flag update. Realm's insertOrUpdate also stores the objects
        // this record references.
        realm.insertOrUpdate(this@RealmCorrectiveSalesInvoice)
    }

    // Children go first because this object can no longer be read once it is deleted. Contact,
    // reason, original invoice and shipping tax rate are left in place.
    override fun cascadeDelete(realm: Realm) {
        invoiceLines?.deleteAllFromRealm()
        taxAnalysis?.deleteAllFromRealm()
        mainAddress?.deleteFromRealm()
        deliveryAddress?.deleteFromRealm()
        deleteFromRealm()
    }
}
