/*
 * Persists a purchase invoice in Realm, holding totals in both document and base currency
 * alongside lines, tax analysis, addresses, shipping and CIS figures. Its two write paths handle
 * owned children the same way: the invoice lines, tax analysis rows and both addresses are deleted
 * before the invoice itself is removed or overwritten. cascadeDelete works on this managed object,
 * while insertOrUpdate finds the stored copy by id, clears that copy's children and then upserts
 * this object's whole graph.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.database.realm.RealmRepository

import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.DataObject
import com.zenvonor.accounting.database.entities.RealmInvoice
import com.zenvonor.accounting.database.entities.RealmPurchaseDocument
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.documents.entities.Disputable
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.PostponedAccountingDocument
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
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that Realm needs to build instances. sync holds an ordinal of SyncStatus, so reordering that
 * enum changes the meaning of stored values. exchangeRate defaults to 1.0, which leaves
 * base-currency and document-currency amounts equal. The CIS fields are nullable, so null stays
 * distinct from 0.0 or false.
 */
open class RealmPurchaseInvoice(
@PrimaryKey
override var id: String = "",
open var sync: Int = SyncStatus.default.ordinal,
override var creationDate: Date = Date(),
override var updateDate: Date = Date(),
override var displayAs: String = "",
override var editable: Boolean = true,
override var status: String = "",
override var totalAmount:Double =0.0,
override var netAmount:Double =0.0,
override var taxAmount:Double =0.0,
override var amountOutstanding:Double=0.0,
override var currencyCode: String = "",
override var baseCurrencyTotalAmount:Double =0.0,
override var baseCurrencyNetAmount:Double =0.0,
override var baseCurrencyTaxAmount:Double =0.0,
override var baseCurrencyAmountOutstanding:Double=0.0,
open var currencyCharge:Double =0.0,
override var exchangeRate:Double=1.0,
override var invoiceNumber:String="",
override var reference:String="",
override var date:String="",
open var dueDate:String="",
override var notes:String="",
override var termsAndConditions:String="",
override var sent:Boolean=false,
override var invoiceLines:RealmList<RealmInvoiceLine>?=null,
override var contact:RealmContact?=null,
override var taxAnalysis:RealmList<RealmTaxAnalysis>?=null,
override var withholdingTaxRate:Double=0.0,
override var withholdingTaxAmount:Double=0.0,
open var deliveryPerformanceDate:String="",
override var mainAddress:RealmAddress?=null,
override var deliveryAddress:RealmAddress?=null,
override var taxCalculationMethod:String="",
override var vendorReference:String="",
open var isCorrected:Boolean=false,
open var originalQuoteId:String="",
open var endDate:Date=Date(),
open var migrated:Boolean=false,
override var disputed:Boolean=false,
override var postponedAccounting:Boolean = false,
override var vatExemptConsignment:Boolean =false,
var taxAddressRegion:RealmAddressRegion?=null,
override var importer:Boolean = false,
open var isCis:Boolean?=null,
open var cisApplicableAmount:Double?=null,
open var baseCurrencyCisApplicableAmount:Double? = null,
open var totalAfterCisDeduction : Double? = null,
open var baseCurrencyAfterCisDeduction : Double? = null,
open var hasCisLabour : Boolean? = null,
open var hasCisMaterials: Boolean? = null,
override var shippingTaxRate:RealmTaxRate?=null,
override var shippingTotalAmount:Double=0.0,
override var shippingNetAmount:Double=0.0,
override var shippingTaxAmount:Double=0.0,
override var baseCurrencyShippingTotalAmount:Double=0.0,
override var baseCurrencyShippingNetAmount:Double=0.0,
override var baseCurrencyShippingTaxAmount:Double=0.0,
override var domesticReverseCharge: Boolean = false
) : RealmObject(), DataObject, SupportsCascadeDelete, SyncEntity, Disputable, RealmInvoice, RealmPurchaseDocument, PostponedAccountingDocument, DrcDocument {

// Null lists and addresses are skipped by the safe calls, so an invoice with no lines or addresses
// is still deleted.
override fun cascadeDelete(realm: Realm) {
    invoiceLines?.deleteAllFromRealm()
    taxAnalysis?.deleteAllFromRealm()
    mainAddress?.deleteFromRealm()
    deliveryAddress?.deleteFromRealm()
    // The invoice goes last because its fields can no longer be read once it is deleted, and the
    // children would then be unreachable.
    deleteFromRealm()
}


override fun displayText(): String = displayAs

// Returns the dueDate string, not the Date-typed endDate property.
override fun endDate(): String = dueDate

override fun insertOrUpdate(realm: Realm) {
    // Drop the stored copy's owned children so they are not left orphaned by the upsert
    val existingObject = RealmRepository.findById<RealmPurchaseInvoice>(
        realm,
        this.id,
        RealmPurchaseInvoice::class.java,
    )
    // On a first insert there is no stored copy, so nothing is deleted and the call becomes a
    // plain insert.
    if (existingObject!=null) {
        existingObject.invoiceLines?.deleteAllFromRealm()
        existingObject.taxAnalysis?.deleteAllFromRealm()
        existingObject.mainAddress?.deleteFromRealm()
        existingObject.deliveryAddress?.deleteFromRealm()
    }
    // Upserts by the primary key id, so this object's fields and children replace the stored row
    // rather than adding a duplicate.
    realm.insertOrUpdate(this)
}

// Ties this entity to the UpdatedPurchaseInvoices entry in CacheTimestamps.
override fun syncEntityType(): CacheTimestamps.Entity = CacheTimestamps.Entity.UpdatedPurchaseInvoices

}
