/*
 * Defines the stored form of a purchase credit note: its amounts in document and base currency,
 * lines, tax analysis, contact and addresses, with optional CIS and shipping figures. Beyond the
 * fields, it has two write paths for a Realm. insertOrUpdate first clears the child objects of any
 * copy already stored under the same id, then writes this object. cascadeDelete removes the
 * children and then the note itself. Both run against a Realm and so need an open write
 * transaction.
 */
package com.zenvonor.accounting.documents.creditnote.entities

import com.zenvonor.accounting.database.realm.RealmRepository

import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.RealmPurchaseDocument
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.documents.entities.Disputable
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.PostponedAccountingDocument
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * The sync state is kept as the ordinal of a SyncStatus value, not as the enum itself. The CIS
 * fields are nullable, so null means the value was never set, unlike zero or false. exchangeRate
 * starts at 1.0, and the other amounts start at 0.0.
 */
open class RealmPurchaseCreditNote(
    override var id: String = "",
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
    override var taxCalculationMethod: String = "",
    override var vendorReference: String = "",
    override var disputed: Boolean = false,
    override var importer: Boolean = false,
    var isCis: Boolean? = null,
    var cisApplicableAmount: Double? = null,
    var baseCurrencyCisApplicableAmount: Double? = null,
    var totalAfterCisDeduction: Double? = null,
    var baseCurrencyAfterCisDeduction: Double? = null,
    var hasCisLabour: Boolean? = null,
    var hasCisMaterials: Boolean? = null,
    postponedAccounting: Boolean = false,
    vatExemptConsignment: Boolean = false,
    shippingTaxRate: RealmTaxRate? = null,
    shippingTotalAmount: Double = 0.0,
    shippingNetAmount: Double = 0.0,
    shippingTaxAmount: Double = 0.0,
    baseCurrencyShippingTotalAmount: Double = 0.0,
    baseCurrencyShippingNetAmount: Double = 0.0,
    baseCurrencyShippingTaxAmount: Double = 0.0,
    originalInvoiceDate: String = "",
    domesticReverseCharge: Boolean = false,
    isAttachedCreditNote: Boolean = false,
    attachedInvoiceId: String? = null
) : RealmObject(), SupportsCascadeDelete, SyncEntity, Disputable, RealmPurchaseDocument, RealmCreditNote,
    PostponedAccountingDocument, DrcDocument {

    // Parameters from postponedAccounting to attachedInvoiceId are plain constructor arguments,
    // not properties; each is copied into a body property declared here and below.
    override var postponedAccounting: Boolean = postponedAccounting

    // This type always reports an empty end date.
    override fun endDate(): String = ""

    override var vatExemptConsignment: Boolean = vatExemptConsignment

    override var shippingTaxRate: RealmTaxRate? = shippingTaxRate

    override var shippingTotalAmount: Double = shippingTotalAmount

    override var shippingNetAmount: Double = shippingNetAmount

    override var shippingTaxAmount: Double = shippingTaxAmount

    override var baseCurrencyShippingTotalAmount: Double = baseCurrencyShippingTotalAmount

    override var baseCurrencyShippingNetAmount: Double = baseCurrencyShippingNetAmount

    override var baseCurrencyShippingTaxAmount: Double = baseCurrencyShippingTaxAmount

    // Unlike its neighbours, this property overrides nothing, so only code that holds this
    // concrete type can read it.
    var originalInvoiceDate: String = originalInvoiceDate

    override var domesticReverseCharge: Boolean = domesticReverseCharge

    override var isAttachedCreditNote: Boolean = isAttachedCreditNote

    // Null means no invoice id is recorded.
    override var attachedInvoiceId: String? = attachedInvoiceId

    // Lines live in creditNoteLines; assigning here has no effect.
    override var invoiceLines: RealmList<RealmInvoiceLine>?
        get() = creditNoteLines
        set(value) {}

    // Tags this entity's updates with the purchase credit note entry in the cache timestamps.
    override fun syncEntityType(): CacheTimestamps.Entity = CacheTimestamps.Entity.UpdatedPurchaseCreditNotes

    // When no copy is stored under this id, the lookup gives null and the clean-up is skipped.
    // Otherwise, deleting the old children first means any line, tax analysis or address that the
    // new version no longer references does not stay in the realm.
    override fun insertOrUpdate(realm: Realm) {
        // Remove the stored copy's child objects before writing this one.
        RealmRepository.findById(realm, id, RealmPurchaseCreditNote::class.java)?.apply {
            // These deletions act on the stored copy's lists and addresses, not on this object's.
            creditNoteLines?.deleteAllFromRealm()
            taxAnalysis?.deleteAllFromRealm()
            mainAddress?.deleteFromRealm()
            deliveryAddress?.deleteFromRealm()
        }
        // This writes this object together with the children it now references.
        realm.insertOrUpdate(this)
    }

    // The object must already be managed by the realm for these deletions to work.
    override fun cascadeDelete(realm: Realm) {
        creditNoteLines?.deleteAllFromRealm()
        taxAnalysis?.deleteAllFromRealm()
        mainAddress?.deleteFromRealm()
        deliveryAddress?.deleteFromRealm()
        // The note is deleted last, because after deleteFromRealm its fields can no longer be
        // read, so its children could not be reached.
        deleteFromRealm()
    }
}
