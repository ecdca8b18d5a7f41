/*
 * Realm-stored sales invoice that keeps each amount twice, once in the invoice currency and once
 * in the base currency, and holds its lines, tax analysis and two addresses as linked objects.
 * Removing an invoice goes through cascadeDelete, and saving goes through insertOrUpdate. Both
 * methods remove the linked children by hand before touching the invoice row. Both must run inside
 * a Realm write transaction, because Realm only allows deletes and inserts there.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.database.realm.RealmRepository

import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.RealmInvoice
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.IDestinationConsignment
import com.zenvonor.accounting.documents.entities.IUseDestinationVat
import com.zenvonor.accounting.documents.entities.IVoidable
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * The sync field stores a SyncStatus ordinal rather than the enum. The CIS fields are nullable, so
 * null marks a value that was never set, which is kept apart from false or zero. exchangeRate
 * defaults to 1.0, so a new invoice starts with base-currency and invoice-currency amounts on
 * equal terms.
 */
open class RealmSalesInvoice(
    @PrimaryKey
    override var id: String = "",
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
    var isCorrected: Boolean = false,
    var originalQuoteId: String = "",

    var endDate: Date = Date(),
    var migrated: Boolean = false,
    override var voidReason: String = "",

    var isCis: Boolean? = null,
    var cisApplicableAmount: Double? = null,
    var baseCurrencyCisApplicableAmount: Double? = null,
    var totalAfterCisDeduction: Double? = null,
    var baseCurrencyAfterCisDeduction: Double? = null,
    var hasCisLabour: Boolean? = null,
    var hasCisMaterials: Boolean? = null,

    override var shippingTaxRate: RealmTaxRate? = null,
    override var shippingTotalAmount: Double = 0.0,
    override var shippingNetAmount: Double = 0.0,
    override var shippingTaxAmount: Double = 0.0,

    override var baseCurrencyShippingTotalAmount: Double = 0.0,
    override var baseCurrencyShippingNetAmount: Double = 0.0,
    override var baseCurrencyShippingTaxAmount: Double = 0.0,

    override var domesticReverseCharge: Boolean = false,

    override var destinationVatRateInUse: Boolean = false,
    override var destinationConsignment: Boolean = false

) : RealmObject(),
        SupportsCascadeDelete,
        SyncEntity,
        RealmInvoice,
        IVoidable,
        DrcDocument,
        IUseDestinationVat,
        IDestinationConsignment {

    // Not persisted by Realm
    @Ignore
    override var vendorReference: String = ""

    // Children are deleted first because once this object is deleted it becomes invalid, and
    // reading invoiceLines or the addresses afterwards would throw. Null collections and addresses
    // are skipped.
    override fun cascadeDelete(realm: Realm) {
        invoiceLines?.deleteAllFromRealm()
        taxAnalysis?.deleteAllFromRealm()
        mainAddress?.deleteFromRealm()
        deliveryAddress?.deleteFromRealm()
        // The invoice itself goes last, after every reference on it has been used.
        deleteFromRealm()
    }

    // Returns the dueDate string, not the Date-typed endDate property, which this method does not
    // read.
    override fun endDate(): String = dueDate

    // Replaces the stored copy with the same id. The old copy's lines, tax analysis and addresses
    // are deleted first, so the previous children are not left in the database next to the ones
    // this copy brings. If no copy is stored yet, nothing is deleted and this becomes a plain
    // insert.
    override fun insertOrUpdate(realm: Realm) {
        //Cleanup old data
        val old = RealmRepository.findById(realm, id, RealmSalesInvoice::class.java)
        // old is the managed stored row, while this may be an unmanaged copy, so the deletes go
        // through old.
        if(old != null) {
            old.invoiceLines?.deleteAllFromRealm()
            old.taxAnalysis?.deleteAllFromRealm()
            old.mainAddress?.deleteFromRealm()
            old.deliveryAddress?.deleteFromRealm()
        }

        //Now update
        realm.insertOrUpdate(this)
    }

    // Tags this entity so cache timestamps for synchronization are kept under updated sales
    // invoices.
    override fun syncEntityType(): CacheTimestamps.Entity = CacheTimestamps.Entity.UpdatedSalesInvoices
}
