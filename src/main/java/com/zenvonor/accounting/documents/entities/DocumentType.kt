/*
 * Describes the twelve kinds of accounting document and maps each to its API, domain and Realm
 * classes, endpoint segment, cache timestamp keys, title string and feature flags. Every method is
 * a stateless lookup on the entry, so calls can happen in any order. Most lookups use exhaustive
 * when expressions, so adding an entry fails to compile until each of them is updated.
 * deletableEntityType and the listOf-based checks are not exhaustive, so for a new entry they
 * throw or return false without a compile error. The invoice and credit note quick entries of one
 * side share most mappings and are told apart by quickEntryType.
 */
package com.zenvonor.accounting.documents.entities

import android.content.res.Resources

import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.creditnote.entities.ApiPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.ApiSalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.ApiPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.ApiSalesQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.PurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.QuickEntryType
import com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.RealmSalesQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.SalesQuickEntry
import com.zenvonor.accounting.documents.quote.entities.ApiSalesEstimate
import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.definitions.DeletableEntity
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.taxes.entities.TaxUsage

import io.realm.RealmObject

import kotlin.reflect.KClass

/**
 * Each entry carries an attachments context type id; for most entries it equals the entry's own
 * name, QUOTE's is "SALES_QUOTE", and entries declared without an argument keep the null default.
 */
enum class DocumentType(val attachmentsContextTypeId: String? = null) {
    QUOTE("SALES_QUOTE"),
    SALES_ESTIMATE("SALES_ESTIMATE"),
    SALES_INVOICE("SALES_INVOICE"),
    /**
     * Quick-entry kinds take the null default, so any caller reading attachmentsContextTypeId gets
     * null for all four of them.
     */
    SALES_INVOICE_QUICK_ENTRY,
    SALES_CREDIT_NOTE("SALES_CREDIT_NOTE"),
    SALES_CREDIT_NOTE_QUICK_ENTRY,
    PURCHASE_INVOICE("PURCHASE_INVOICE"),
    PURCHASE_INVOICE_QUICK_ENTRY,
    PURCHASE_CREDIT_NOTE("PURCHASE_CREDIT_NOTE"),
    PURCHASE_CREDIT_NOTE_QUICK_ENTRY,
    SALES_CORRECTIVE_INVOICE("SALES_CORRECTIVE_INVOICE"),
    PURCHASE_CORRECTIVE_INVOICE("PURCHASE_CORRECTIVE_INVOICE");

    /**
     * Maps each entry to its API model class. The invoice and credit note quick entries of one
     * side share a class: both sales quick entries give ApiSalesQuickEntry. isDeletable reflects
     * on this result.
     */
    fun apiClass(): Class<out ApiDocument> = when (this) {
        QUOTE -> ApiSalesQuote::class.java
        SALES_ESTIMATE -> ApiSalesEstimate::class.java
        SALES_INVOICE -> ApiSalesInvoice::class.java
        SALES_INVOICE_QUICK_ENTRY -> ApiSalesQuickEntry::class.java
        SALES_CREDIT_NOTE -> ApiSalesCreditNote::class.java
        SALES_CREDIT_NOTE_QUICK_ENTRY -> ApiSalesQuickEntry::class.java
        PURCHASE_INVOICE -> ApiPurchaseInvoice::class.java
        PURCHASE_INVOICE_QUICK_ENTRY -> ApiPurchaseQuickEntry::class.java
        PURCHASE_CREDIT_NOTE -> ApiPurchaseCreditNote::class.java
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> ApiPurchaseQuickEntry::class.java
        SALES_CORRECTIVE_INVOICE -> ApiCorrectiveSalesInvoice::class.java
        PURCHASE_CORRECTIVE_INVOICE -> ApiCorrectivePurchaseInvoice::class.java
    }

    /**
     * Returns the cache timestamp key for deletions. Only the listed entries map. QUOTE,
     * SALES_ESTIMATE, SALES_INVOICE, SALES_CREDIT_NOTE and SALES_CORRECTIVE_INVOICE fall to else
     * and throw IllegalArgumentException. A newly added entry throws as well, because else hides
     * it from the compiler.
     */
    fun deletableEntityType(): CacheTimestamps.Entity = when (this) {
        SALES_INVOICE_QUICK_ENTRY, SALES_CREDIT_NOTE_QUICK_ENTRY -> CacheTimestamps.Entity.DeletedSalesQuickEntries
        PURCHASE_INVOICE -> CacheTimestamps.Entity.DeletedPurchaseInvoices
        PURCHASE_INVOICE_QUICK_ENTRY -> CacheTimestamps.Entity.DeletedPurchaseQuickEntries
        PURCHASE_CREDIT_NOTE -> CacheTimestamps.Entity.DeletedPurchaseCreditNotes
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> CacheTimestamps.Entity.DeletedPurchaseQuickEntries
        PURCHASE_CORRECTIVE_INVOICE -> CacheTimestamps.Entity.DeletedCorrectivePurchaseInvoices
        else -> throw IllegalArgumentException("This document type is not deletable!")
    }

    /**
     * Java class of the domain model; QUOTE and SALES_ESTIMATE both give SalesQuoteEstimate. It
     * must keep the same mapping as dtoKClass, which lists the same entries in Kotlin class form.
     */
    fun dtoClass(): Class<out Document> = when (this) {
        QUOTE -> SalesQuoteEstimate::class.java
        SALES_ESTIMATE -> SalesQuoteEstimate::class.java
        SALES_INVOICE -> SalesInvoice::class.java
        SALES_INVOICE_QUICK_ENTRY -> SalesQuickEntry::class.java
        SALES_CREDIT_NOTE -> SalesCreditNote::class.java
        SALES_CREDIT_NOTE_QUICK_ENTRY -> SalesQuickEntry::class.java
        PURCHASE_INVOICE -> PurchaseInvoice::class.java
        PURCHASE_INVOICE_QUICK_ENTRY -> PurchaseQuickEntry::class.java
        PURCHASE_CREDIT_NOTE -> PurchaseCreditNote::class.java
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> PurchaseQuickEntry::class.java
        SALES_CORRECTIVE_INVOICE -> CorrectiveSalesInvoice::class.java
        PURCHASE_CORRECTIVE_INVOICE -> CorrectivePurchaseInvoice::class.java
    }

    /**
     * Kotlin reflection twin of dtoClass; a change to one mapping has to be made in the other as
     * well.
     */
    fun dtoKClass(): KClass<out Document> = when (this) {
        QUOTE -> SalesQuoteEstimate::class
        SALES_ESTIMATE -> SalesQuoteEstimate::class
        SALES_INVOICE -> SalesInvoice::class
        SALES_INVOICE_QUICK_ENTRY -> SalesQuickEntry::class
        SALES_CREDIT_NOTE -> SalesCreditNote::class
        SALES_CREDIT_NOTE_QUICK_ENTRY -> SalesQuickEntry::class
        PURCHASE_INVOICE -> PurchaseInvoice::class
        PURCHASE_INVOICE_QUICK_ENTRY -> PurchaseQuickEntry::class
        PURCHASE_CREDIT_NOTE -> PurchaseCreditNote::class
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> PurchaseQuickEntry::class
        SALES_CORRECTIVE_INVOICE -> CorrectiveSalesInvoice::class
        PURCHASE_CORRECTIVE_INVOICE -> CorrectivePurchaseInvoice::class
    }

    /**
     * True only for SALES_INVOICE and PURCHASE_INVOICE; corrective invoices, credit notes, quotes,
     * estimates and quick entries all return false.
     */
    fun isCorrectable(): Boolean = when (this) {
        QUOTE,
        SALES_ESTIMATE,
        SALES_INVOICE_QUICK_ENTRY,
        SALES_CREDIT_NOTE,
        SALES_CREDIT_NOTE_QUICK_ENTRY,
        PURCHASE_INVOICE_QUICK_ENTRY,
        PURCHASE_CREDIT_NOTE,
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY,
        SALES_CORRECTIVE_INVOICE,
        PURCHASE_CORRECTIVE_INVOICE -> false

        SALES_INVOICE,
        PURCHASE_INVOICE -> true
    }

    /**
     * True only for the two corrective invoice kinds, which are exactly the entries whose dtoClass
     * is a Corrective class.
     */
    fun isCorrective(): Boolean = when (this) {
        QUOTE,
        SALES_ESTIMATE,
        SALES_INVOICE,
        SALES_INVOICE_QUICK_ENTRY,
        SALES_CREDIT_NOTE,
        SALES_CREDIT_NOTE_QUICK_ENTRY,
        PURCHASE_INVOICE,
        PURCHASE_INVOICE_QUICK_ENTRY,
        PURCHASE_CREDIT_NOTE,
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> false
        SALES_CORRECTIVE_INVOICE,
        PURCHASE_CORRECTIVE_INVOICE -> true
    }

    /**
     * Counts only full credit notes. The credit note quick entries return false here; their kind
     * is exposed through quickEntryType instead.
     */
    fun isCreditNote(): Boolean = when (this) {
        QUOTE,
        SALES_ESTIMATE,
        SALES_INVOICE,
        SALES_INVOICE_QUICK_ENTRY,
        SALES_CREDIT_NOTE_QUICK_ENTRY,
        PURCHASE_INVOICE,
        PURCHASE_INVOICE_QUICK_ENTRY,
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY,
        SALES_CORRECTIVE_INVOICE,
        PURCHASE_CORRECTIVE_INVOICE -> false

        SALES_CREDIT_NOTE,
        PURCHASE_CREDIT_NOTE -> true
    }

    /**
     * Asks by reflection whether apiClass() implements DeletableEntity, so it answers from the
     * class hierarchy rather than from the list in deletableEntityType.
     */
    fun isDeletable() = DeletableEntity::class.java.isAssignableFrom(apiClass())

    /**
     * Derived from isSales, so every entry is exactly one of sales or purchase.
     */
    fun isPurchase() = !isSales()

    /**
     * True for the four quick-entry kinds, which are exactly those for which quickEntryType is
     * non-null.
     */
    fun isQuickEntry(): Boolean = when (this) {
        QUOTE,
        SALES_ESTIMATE,
        SALES_INVOICE,
        SALES_CREDIT_NOTE,
        PURCHASE_INVOICE,
        PURCHASE_CREDIT_NOTE,
        SALES_CORRECTIVE_INVOICE,
        PURCHASE_CORRECTIVE_INVOICE -> false

        SALES_INVOICE_QUICK_ENTRY,
        SALES_CREDIT_NOTE_QUICK_ENTRY,
        PURCHASE_INVOICE_QUICK_ENTRY,
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> true
    }

    /**
     * Builds a two-element list on each call and checks membership; an entry added later is false
     * unless it is listed here.
     */
    fun isQuoteOrEstimate() = this in listOf(QUOTE, SALES_ESTIMATE)

    /**
     * QUOTE and SALES_ESTIMATE count as sales; every other entry is split by its SALES_ or
     * PURCHASE_ prefix.
     */
    fun isSales(): Boolean = when (this) {
        QUOTE,
        SALES_ESTIMATE,
        SALES_INVOICE,
        SALES_INVOICE_QUICK_ENTRY,
        SALES_CREDIT_NOTE,
        SALES_CREDIT_NOTE_QUICK_ENTRY,
        SALES_CORRECTIVE_INVOICE -> true
        PURCHASE_INVOICE,
        PURCHASE_INVOICE_QUICK_ENTRY,
        PURCHASE_CREDIT_NOTE,
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY,
        PURCHASE_CORRECTIVE_INVOICE -> false
    }

    /**
     * Resolves longNameRes through the given Resources, so the text follows the configuration of
     * those resources.
     */
    fun longName(resources: Resources): String = resources.getString(longNameRes())

    /**
     * Quick entries reuse the full document's title, except SALES_CREDIT_NOTE_QUICK_ENTRY, which
     * maps to R.string.credit_note rather than R.string.title_sales_credit_note.
     */
    fun longNameRes(): Int = when (this) {
        QUOTE -> R.string.title_quote
        SALES_ESTIMATE -> R.string.estimate
        SALES_INVOICE -> R.string.title_sales_invoice
        SALES_INVOICE_QUICK_ENTRY -> R.string.title_sales_invoice
        SALES_CREDIT_NOTE -> R.string.title_sales_credit_note
        SALES_CREDIT_NOTE_QUICK_ENTRY -> R.string.credit_note
        PURCHASE_INVOICE -> R.string.title_purchase_invoice
        PURCHASE_INVOICE_QUICK_ENTRY -> R.string.title_purchase_invoice
        PURCHASE_CREDIT_NOTE -> R.string.title_purchase_credit_note
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> R.string.title_purchase_credit_note
        SALES_CORRECTIVE_INVOICE -> R.string.title_corrective_sales_invoice
        PURCHASE_CORRECTIVE_INVOICE -> R.string.title_corrective_purchase_invoice
    }

    /**
     * Null for every non-quick entry. The quick entries of both sides map onto the same two
     * QuickEntryType values, so the side has to come from isSales.
     */
    fun quickEntryType(): QuickEntryType? = when (this) {
        QUOTE,
        SALES_ESTIMATE,
        SALES_INVOICE,
        SALES_CREDIT_NOTE,
        PURCHASE_INVOICE,
        PURCHASE_CREDIT_NOTE,
        SALES_CORRECTIVE_INVOICE,
        PURCHASE_CORRECTIVE_INVOICE -> null
        SALES_INVOICE_QUICK_ENTRY -> QuickEntryType.INVOICE
        SALES_CREDIT_NOTE_QUICK_ENTRY -> QuickEntryType.CREDIT_NOTE
        PURCHASE_INVOICE_QUICK_ENTRY -> QuickEntryType.INVOICE
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> QuickEntryType.CREDIT_NOTE
    }

    /**
     * Realm storage class. Classes are shared the same way as in apiClass: QUOTE and
     * SALES_ESTIMATE use one RealmSalesQuoteEstimate, and the two quick entries of a side use one
     * class.
     */
    fun realmClass(): Class<out RealmObject> = when (this) {
        QUOTE -> RealmSalesQuoteEstimate::class.java
        SALES_ESTIMATE -> RealmSalesQuoteEstimate::class.java
        SALES_INVOICE -> RealmSalesInvoice::class.java
        SALES_INVOICE_QUICK_ENTRY -> RealmSalesQuickEntry::class.java
        SALES_CREDIT_NOTE -> RealmSalesCreditNote::class.java
        SALES_CREDIT_NOTE_QUICK_ENTRY -> RealmSalesQuickEntry::class.java
        PURCHASE_INVOICE -> RealmPurchaseInvoice::class.java
        PURCHASE_INVOICE_QUICK_ENTRY -> RealmPurchaseQuickEntry::class.java
        PURCHASE_CREDIT_NOTE -> RealmPurchaseCreditNote::class.java
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> RealmPurchaseQuickEntry::class.java
        SALES_CORRECTIVE_INVOICE -> RealmCorrectiveSalesInvoice::class.java
        PURCHASE_CORRECTIVE_INVOICE -> RealmCorrectivePurchaseInvoice::class.java
    }

    /**
     * Six full documents support domestic reverse charge; quick entries and both corrective
     * invoice kinds do not, and neither does any entry added later.
     */
    fun supportsDomesticReverseCharge() = this in listOf(PURCHASE_INVOICE, PURCHASE_CREDIT_NOTE, SALES_INVOICE,
            SALES_CREDIT_NOTE, QUOTE, SALES_ESTIMATE)

    /**
     * Overdue filtering applies to sales and purchase invoices, corrective ones included; quotes,
     * estimates, credit notes and quick entries return false.
     */
    fun supportsOverdueFilter(): Boolean = when (this) {
        QUOTE,
        SALES_ESTIMATE,
        SALES_INVOICE_QUICK_ENTRY,
        SALES_CREDIT_NOTE,
        SALES_CREDIT_NOTE_QUICK_ENTRY,
        PURCHASE_INVOICE_QUICK_ENTRY,
        PURCHASE_CREDIT_NOTE,
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> false

        SALES_INVOICE,
        PURCHASE_INVOICE,
        SALES_CORRECTIVE_INVOICE,
        PURCHASE_CORRECTIVE_INVOICE -> true
    }

    /**
     * True only for full purchase invoices and purchase credit notes; every sales kind and every
     * quick entry returns false.
     */
    fun supportsPostponedAccounting() = this in listOf(PURCHASE_INVOICE, PURCHASE_CREDIT_NOTE)

    /**
     * Delegates to isSales, so QUOTE, SALES_ESTIMATE and SALES_CORRECTIVE_INVOICE give
     * TaxUsage.Sales and every PURCHASE_ entry gives TaxUsage.Purchase.
     */
    fun taxUsage(): TaxUsage = when {
        isSales() -> TaxUsage.Sales
        else -> TaxUsage.Purchase
    }

    /**
     * Path segment for the remote API. The invoice and credit note quick entries of one side share
     * a segment: SALES_INVOICE_QUICK_ENTRY and SALES_CREDIT_NOTE_QUICK_ENTRY both give
     * "sales_quick_entries", so the segment alone does not identify the entry.
     */
    fun toEndpoint() = when (this) {
        QUOTE -> "sales_quotes"
        SALES_ESTIMATE -> "sales_estimates"
        SALES_INVOICE -> "sales_invoices"
        SALES_INVOICE_QUICK_ENTRY -> "sales_quick_entries"
        SALES_CREDIT_NOTE -> "sales_credit_notes"
        SALES_CREDIT_NOTE_QUICK_ENTRY -> "sales_quick_entries"
        PURCHASE_INVOICE -> "purchase_invoices"
        PURCHASE_INVOICE_QUICK_ENTRY -> "purchase_quick_entries"
        PURCHASE_CREDIT_NOTE -> "purchase_credit_notes"
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> "purchase_quick_entries"
        SALES_CORRECTIVE_INVOICE -> "sales_corrective_invoices"
        PURCHASE_CORRECTIVE_INVOICE -> "purchase_corrective_invoices"
    }

    /**
     * Cache timestamp key for updates. Unlike deletableEntityType, every entry maps here, and the
     * quick entries of one side share a key.
     */
    fun updateEntityType(): CacheTimestamps.Entity = when (this) {
        QUOTE -> CacheTimestamps.Entity.UpdatedSalesQuotes
        SALES_ESTIMATE -> CacheTimestamps.Entity.UpdatedSalesEstimates
        SALES_INVOICE -> CacheTimestamps.Entity.UpdatedSalesInvoices
        SALES_INVOICE_QUICK_ENTRY -> CacheTimestamps.Entity.UpdatedSalesQuickEntries
        SALES_CREDIT_NOTE -> CacheTimestamps.Entity.UpdatedSalesCreditNotes
        SALES_CREDIT_NOTE_QUICK_ENTRY -> CacheTimestamps.Entity.UpdatedSalesQuickEntries
        PURCHASE_INVOICE -> CacheTimestamps.Entity.UpdatedPurchaseInvoices
        PURCHASE_INVOICE_QUICK_ENTRY -> CacheTimestamps.Entity.UpdatedPurchaseQuickEntries
        PURCHASE_CREDIT_NOTE -> CacheTimestamps.Entity.UpdatedPurchaseCreditNotes
        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> CacheTimestamps.Entity.UpdatedPurchaseQuickEntries
        SALES_CORRECTIVE_INVOICE -> CacheTimestamps.Entity.UpdatedCorrectiveSalesInvoices
        PURCHASE_CORRECTIVE_INVOICE -> CacheTimestamps.Entity.UpdatedCorrectivePurchaseInvoices
    }

    /**
     * Every entry except QUOTE uses a document status, SALES_ESTIMATE included.
     */
    fun useDocumentStatus() = this != QUOTE

}
