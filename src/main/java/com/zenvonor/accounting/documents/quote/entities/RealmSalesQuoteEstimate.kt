/*
 * Persists a sales quote or estimate in Realm, holding its amounts in document and base currency,
 * dates, contact, addresses, lines, tax analysis and shipping figures. Constructor parameters only
 * seed the mutable fields, and the fields marked @Ignore are never stored. insertOrUpdate first
 * deletes the child objects owned by the stored copy with the same id and then writes this object.
 * cascadeDelete removes the same children and then the quote itself. Both change the realm, so
 * Realm requires them to run inside a write transaction.
 */
package com.zenvonor.accounting.documents.quote.entities

import com.zenvonor.accounting.database.realm.RealmRepository

import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.IDestinationConsignment
import com.zenvonor.accounting.documents.entities.IUseDestinationVat
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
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
 * Every parameter has a default, which gives the no-argument constructor that Realm needs to build
 * instances when it reads them back.
 */
open class RealmSalesQuoteEstimate(
    id: String = "",
    sync: Int = SyncStatus.getDefault().ordinal,
    creationDate: Date = Date(),
    updateDate: Date = Date(),
    displayAs: String = "",
    totalAmount: Double = 0.0,
    netAmount: Double = 0.0,
    taxAmount: Double = 0.0,
    currencyCode: String = "",
    baseCurrencyTotalAmount: Double = 0.0,
    baseCurrencyNetAmount: Double = 0.0,
    baseCurrencyTaxAmount: Double = 0.0,
    exchangeRate: Double = 1.0,
    quoteNumber: String = "",
    editable: Boolean = true,
    status: String = "",
    reference: String = "",
    date: String = "",
    expiryDate: String = "",
    notes: String = "",
    termsAndConditions: String = "",
    sent: Boolean = false,
    quoteLines: RealmList<RealmInvoiceLine>? = null,
    contact: RealmContact? = null,
    taxAnalysis: RealmList<RealmTaxAnalysis>? = null,
    withholdingTaxRate: Double = 0.0,
    withholdingTaxAmount: Double = 0.0,
    taxCalculationMethod: String = "",
    mainAddress: RealmAddress? = null,
    deliveryAddress: RealmAddress? = null,
    invoice: RealmSalesInvoice? = null,
    expiryDateValue: Date = Date(),
    isEstimate: Boolean = false,
    shippingTaxRate: RealmTaxRate? = null,
    shippingTotalAmount: Double = 0.0,
    shippingNetAmount: Double = 0.0,
    shippingTaxAmount: Double = 0.0,
    baseCurrencyShippingTotalAmount: Double = 0.0,
    baseCurrencyShippingNetAmount: Double = 0.0,
    baseCurrencyShippingTaxAmount: Double = 0.0,
    domesticReverseCharge: Boolean = false,
    destinationVatRateInUse: Boolean = false,
    destinationConsignment: Boolean = false,
) : RealmObject(), RealmDocument, SupportsCascadeDelete, DrcDocument,
    SyncEntity, IUseDestinationVat, IDestinationConsignment {

    // This is the key that insertOrUpdate uses to find the stored copy, and a write with an
    // existing id replaces that row.
    @PrimaryKey
    override var id: String = id
    // Stores a SyncStatus ordinal, so reordering that enum's constants would change what already
    // stored values mean.
    open var sync: Int = sync
    override var creationDate: Date = creationDate
    override var updateDate: Date = updateDate
    override var totalAmount: Double = totalAmount
    override var netAmount: Double = netAmount
    override var taxAmount: Double = taxAmount
    override var currencyCode: String = currencyCode
    override var baseCurrencyTotalAmount: Double = baseCurrencyTotalAmount
    override var baseCurrencyNetAmount: Double = baseCurrencyNetAmount
    override var baseCurrencyTaxAmount: Double = baseCurrencyTaxAmount
    override var exchangeRate: Double = exchangeRate
    override var displayAs: String = displayAs
    // Not persisted, so objects read from Realm carry the empty default.
    @Ignore
    override var vendorReference: String = ""
    open var quoteNumber: String = quoteNumber
    override var editable: Boolean = editable
    override var status: String = status
    override var reference: String = reference
    override var date: String = date
    // Kept apart from expiryDateValue, and nothing in this class keeps the two in step.
    open var expiryDate: String = expiryDate
    override var notes: String = notes
    override var termsAndConditions: String = termsAndConditions
    override var sent: Boolean = sent
    // The contact is left in place by both insertOrUpdate and cascadeDelete, so it outlives the
    // quote.
    override var contact: RealmContact? = contact
    override var taxAnalysis: RealmList<RealmTaxAnalysis>? = taxAnalysis
    override var withholdingTaxRate: Double = withholdingTaxRate
    override var withholdingTaxAmount: Double = withholdingTaxAmount
    override var taxCalculationMethod: String = taxCalculationMethod
    override var mainAddress: RealmAddress? = mainAddress
    override var deliveryAddress: RealmAddress? = deliveryAddress
    open var quoteLines: RealmList<RealmInvoiceLine>? = quoteLines
    // The linked invoice is not deleted with the quote.
    open var invoice: RealmSalesInvoice? = invoice
    open var expiryDateValue: Date = expiryDateValue
    open var isEstimate: Boolean = isEstimate
    override var shippingTaxRate: RealmTaxRate? = shippingTaxRate
    override var shippingTotalAmount = shippingTotalAmount
    override var shippingNetAmount = shippingNetAmount
    override var shippingTaxAmount = shippingTaxAmount
    override var baseCurrencyShippingTotalAmount = baseCurrencyShippingTotalAmount
    override var baseCurrencyShippingNetAmount = baseCurrencyShippingNetAmount
    override var baseCurrencyShippingTaxAmount = baseCurrencyShippingTaxAmount
    override var domesticReverseCharge = domesticReverseCharge
    override var destinationVatRateInUse = destinationVatRateInUse
    override var destinationConsignment = destinationConsignment

    // Quote lines are exposed as invoice lines; assigning them here has no effect
    override var invoiceLines: RealmList<RealmInvoiceLine>?
        get() = quoteLines
        set(value) {}

    // Not persisted, so both outstanding amounts read as 0.0 on objects loaded from Realm.
    @Ignore
    override var amountOutstanding: Double = 0.0
    @Ignore
    override var baseCurrencyAmountOutstanding: Double = 0.0

    // Compares the raw status string with the enum name, case-sensitively. "DECLINED" gives true,
    // while "declined" or an empty status gives false.
    fun isDeclined(): Boolean {
        return status == QuoteDocumentStatus.DECLINED.name
    }

    // Returns the expiry string exactly as stored, without parsing it, and returns an empty string
    // if no expiry date was set.
    override fun endDate(): String {
        return expiryDate
    }

    override fun insertOrUpdate(realm: Realm) {
        val quote: RealmSalesQuoteEstimate? =
            RealmRepository.findById(
                realm,
                id,
                RealmSalesQuoteEstimate::class.java
            )
        // Deletes the children of the stored row, not of this object, so that after the write only
        // the new children remain. On a first insert nothing is found and every delete is skipped.
        quote?.quoteLines?.deleteAllFromRealm()
        quote?.taxAnalysis?.deleteAllFromRealm()
        quote?.mainAddress?.deleteFromRealm()
        quote?.deliveryAddress?.deleteFromRealm()
        // Writes this object together with the objects it references, replacing any row that has
        // the same id.
        realm.insertOrUpdate(this)
    }

    override fun cascadeDelete(realm: Realm) {
        // Children are removed before the quote because the fields of a deleted Realm object can
        // no longer be read.
        quoteLines?.deleteAllFromRealm()
        taxAnalysis?.deleteAllFromRealm()
        mainAddress?.deleteFromRealm()
        deliveryAddress?.deleteFromRealm()
        deleteFromRealm()
    }

    override fun syncEntityType(): CacheTimestamps.Entity {
        // Always throws, because this table holds two sync entities; callers must not ask a quote
        // for a single entity type.
        throw UnsupportedOperationException("This table contains 2 sync entities")
    }
}
