/*
 * Persists a sales credit note in Realm together with the lines, tax analysis and addresses it
 * owns, and exposes it through several shared document interfaces. Amounts come in
 * document-currency and base-currency pairs, with optional CIS fields and shipping amounts
 * alongside. Replacing a stored note goes through insertOrUpdate, which first deletes the owned
 * children of the stored copy. Removal goes through cascadeDelete, which deletes those children
 * before the note itself. Both must run inside a Realm write transaction.
 */
package com.zenvonor.accounting.documents.creditnote.entities

import com.zenvonor.accounting.database.realm.RealmRepository

import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.IDestinationConsignment
import com.zenvonor.accounting.documents.entities.IUseDestinationVat
import com.zenvonor.accounting.documents.entities.IVoidable
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine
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
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * Realm needs, and the class is open so Realm can subclass it. sync holds a SyncStatus ordinal,
 * not the enum. exchangeRate defaults to 1.0, which makes base-currency and document-currency
 * amounts match on a new note.
 */
open class RealmSalesCreditNote(
        @PrimaryKey
        override var id: String = "",
        var sync: Int = SyncStatus.default.ordinal,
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
        override var creditNoteNumber: String = "",
        override var editable: Boolean = true,
        override var status: String = "",
        override var reference: String = "",
        override var date: String = "",
        override var notes: String = "",
        override var termsAndConditions: String = "",
        override var sent: Boolean = false,
        override var creditNoteLines: RealmList<RealmInvoiceLine>? = null,
        override var contact: RealmContact? = null,
        override var taxAnalysis: RealmList<RealmTaxAnalysis>? = null,
        override var withholdingTaxRate: Double = 0.0,
        override var withholdingTaxAmount: Double = 0.0,
        override var mainAddress: RealmAddress? = null,
        override var deliveryAddress: RealmAddress? = null,
        override var amountOutstanding: Double = 0.0,
        override var baseCurrencyAmountOutstanding: Double = 0.0,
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
        var originalInvoiceDate: String = "",
        override var domesticReverseCharge: Boolean = false,
        override var isAttachedCreditNote: Boolean = false,
        override var attachedInvoiceId: String? = null,
        override var destinationVatRateInUse: Boolean = false,
        override var destinationConsignment: Boolean = false
) : RealmObject(), SupportsCascadeDelete, SyncEntity, RealmDocument, RealmCreditNote, IVoidable, DrcDocument, IUseDestinationVat, IDestinationConsignment {

    // Because of @Ignore, Realm does not store this field, so any instance read back from Realm
    // has an empty string here again.
    @Ignore
    override var taxCalculationMethod: String = ""
    @Ignore
    override var vendorReference: String = ""
    // Reading returns the same list object as creditNoteLines, so code written against
    // invoice-line interfaces sees and changes the credit note's lines.
    override var invoiceLines: RealmList<RealmInvoiceLine>?
        get() = creditNoteLines
        // Lines are kept in creditNoteLines; writes through this property are ignored.
        set(value) {}

    // The order matters: the children are deleted while this object is still valid, because after
    // deleteFromRealm its fields can no longer be read. The realm argument is not used; the
    // deletions act on the Realm that manages these objects.
    override fun cascadeDelete(realm: Realm) {
        creditNoteLines?.deleteAllFromRealm()
        taxAnalysis?.deleteAllFromRealm()
        mainAddress?.deleteFromRealm()
        deliveryAddress?.deleteFromRealm()
        deleteFromRealm()
    }

    // A credit note has no end date here, so callers always get an empty string.
    override fun endDate(): String {
        return ""
    }

    // If a note with this id is already stored, its lines, tax analysis and both addresses are
    // deleted first. The write then keeps only the children this object holds, and the old ones do
    // not remain as unreferenced rows. When no note with this id is stored, nothing is deleted and
    // the write acts as a plain insert.
    override fun insertOrUpdate(realm: Realm) {
        val existing = RealmRepository.findById(realm, id, RealmSalesCreditNote::class.java)
        existing?.let {
            it.creditNoteLines?.deleteAllFromRealm()
            it.taxAnalysis?.deleteAllFromRealm()
            it.mainAddress?.deleteFromRealm()
            it.deliveryAddress?.deleteFromRealm()
        }
        realm.insertOrUpdate(this)
    }

    // Ties this entity to the cache timestamp kind used to track updated sales credit notes during
    // sync.
    override fun syncEntityType(): CacheTimestamps.Entity {
        return CacheTimestamps.Entity.UpdatedSalesCreditNotes
    }

}
