/*
 * Names each kind of artifact that can take part in an allocation: two payment-style kinds and ten
 * document kinds. Each constant maps to its entity class, DocumentType and TransactionTypeId
 * through when-expressions, and strings and transaction types map back to constants. The
 * classifying properties split the constants into two groups, CONTACT_PAYMENTS and
 * CONTACT_ALLOCATIONS versus the rest, and the two class-lookup methods follow the same split. A
 * mapping that has no counterpart for a constant returns null instead of throwing, and every such
 * method except fromTransactionTypeId also logs an error.
 */
package com.zenvonor.accounting.entities

import android.util.Log

import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.PurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.SalesQuickEntry
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.transactions.entities.TransactionTypeId
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.Payment

enum class AllocatedArtifactTypeId {
    CONTACT_PAYMENTS,
    CONTACT_ALLOCATIONS,
    PURCHASE_CORRECTIVE_INVOICES,
    PURCHASE_QUICK_ENTRIES,
    PURCHASE_INVOICES,
    PURCHASE_CREDIT_NOTES,
    SALES_CORRECTIVE_INVOICES,
    SALES_QUICK_ENTRIES,
    SALES_INVOICES,
    SALES_CREDIT_NOTES,
    SALES_QUOTES,
    SALES_ESTIMATES;

    /**
     * True only for CONTACT_PAYMENTS, the constant whose paymentClass is TalreLia.
     */
    val isTalreLia: Boolean
        get() = this == CONTACT_PAYMENTS

    val isContactAllocation: Boolean
        get() = this == CONTACT_ALLOCATIONS

    val isPaymentOrAllocation: Boolean
        get() = when(this) {
            CONTACT_PAYMENTS,
            CONTACT_ALLOCATIONS -> true
            else -> false
        }

    /**
     * Every constant is either payment-or-allocation or a document, so quotes, estimates and quick
     * entries count as documents here even though several of them lack a DocumentType or
     * TransactionTypeId mapping.
     */
    val isDocument: Boolean
        get() = !isPaymentOrAllocation

    companion object {
        /**
         * Matches case-insensitively by upper-casing first, so "sales_invoices" gives
         * SALES_INVOICES; an unknown name makes valueOf throw, which is caught and turned into
         * null.
         */
        fun fromString(str: String): AllocatedArtifactTypeId? {
            return try {
                AllocatedArtifactTypeId.valueOf(str.uppercase())
            } catch (ignored: Exception) {
                null
            }
        }

    }

    /**
     * Only seven transaction types have a counterpart, and any other yields null without logging.
     * This is an instance method, so the result depends only on the argument, never on the
     * constant it is called on; it maps the same seven pairs as toTransactionTypeId in reverse.
     */
    fun fromTransactionTypeId(transactionTypeId: TransactionTypeId): AllocatedArtifactTypeId? {
        return when(transactionTypeId) {
            TransactionTypeId.SALES_INVOICE -> SALES_INVOICES
            TransactionTypeId.SALES_CREDIT_NOTE -> SALES_CREDIT_NOTES
            TransactionTypeId.SALES_CORRECTIVE_INVOICE -> SALES_CORRECTIVE_INVOICES
            TransactionTypeId.CUSTOMER_ALLOCATION -> CONTACT_ALLOCATIONS
            TransactionTypeId.PURCHASE_CREDIT_NOTE -> PURCHASE_CREDIT_NOTES
            TransactionTypeId.PURCHASE_INVOICE -> PURCHASE_INVOICES
            TransactionTypeId.PURCHASE_CORRECTIVE_INVOICE -> PURCHASE_CORRECTIVE_INVOICES
            else -> null
        }
    }

    /**
     * Returns a class for all ten document constants, with SALES_QUOTES and SALES_ESTIMATES
     * sharing SalesQuoteEstimate; the two payment constants fall to the logged null branch and are
     * covered by paymentClass instead.
     */
    fun dtoClass(): Class<out Document>? {
        return when(this) {
            SALES_INVOICES -> SalesInvoice::class.java
            SALES_CREDIT_NOTES -> SalesCreditNote::class.java
            SALES_CORRECTIVE_INVOICES -> CorrectiveSalesInvoice::class.java
            PURCHASE_CREDIT_NOTES -> PurchaseCreditNote::class.java
            PURCHASE_INVOICES -> PurchaseInvoice::class.java
            PURCHASE_CORRECTIVE_INVOICES -> CorrectivePurchaseInvoice::class.java
            SALES_QUOTES, SALES_ESTIMATES -> SalesQuoteEstimate::class.java
            SALES_QUICK_ENTRIES -> SalesQuickEntry::class.java
            PURCHASE_QUICK_ENTRIES -> PurchaseQuickEntry::class.java
            else -> {
                Log.e(this::class.java.simpleName, "Can not map ${this} to a dto class")
                null
            }
        }
    }

    fun paymentClass(): Class<out Payment>? {
        return when(this) {
            CONTACT_PAYMENTS -> TalreLia::class.java
            CONTACT_ALLOCATIONS -> ContactAllocation::class.java
            else -> {
                Log.e(this::class.java.simpleName, "Can not map ${this} to a payment class")
                null
            }
        }
    }

    /**
     * Quick entries and both payment constants have no DocumentType and give null; quotes and
     * estimates map to separate types although they share one entity class.
     */
    fun toDocumentType(): DocumentType? {
        return when(this) {
            SALES_INVOICES -> DocumentType.SALES_INVOICE
            SALES_CREDIT_NOTES -> DocumentType.SALES_CREDIT_NOTE
            SALES_CORRECTIVE_INVOICES -> DocumentType.SALES_CORRECTIVE_INVOICE
            PURCHASE_CREDIT_NOTES -> DocumentType.PURCHASE_CREDIT_NOTE
            PURCHASE_INVOICES -> DocumentType.PURCHASE_INVOICE
            PURCHASE_CORRECTIVE_INVOICES -> DocumentType.PURCHASE_CORRECTIVE_INVOICE
            SALES_QUOTES -> DocumentType.QUOTE
            SALES_ESTIMATES -> DocumentType.SALES_ESTIMATE
            else -> {
                Log.e(this::class.java.simpleName, "Cannot map ${this} to a document type")
                null
            }
        }
    }

    /**
     * Covers the same seven constants as fromTransactionTypeId, so quotes, estimates, quick
     * entries and CONTACT_PAYMENTS give null with an error log.
     */
    fun toTransactionTypeId(): TransactionTypeId? {
        return when (this) {
            SALES_INVOICES -> TransactionTypeId.SALES_INVOICE
            SALES_CREDIT_NOTES -> TransactionTypeId.SALES_CREDIT_NOTE
            CONTACT_ALLOCATIONS -> TransactionTypeId.CUSTOMER_ALLOCATION
            SALES_CORRECTIVE_INVOICES -> TransactionTypeId.SALES_CORRECTIVE_INVOICE
            PURCHASE_CREDIT_NOTES -> TransactionTypeId.PURCHASE_CREDIT_NOTE
            PURCHASE_INVOICES -> TransactionTypeId.PURCHASE_INVOICE
            PURCHASE_CORRECTIVE_INVOICES -> TransactionTypeId.PURCHASE_CORRECTIVE_INVOICE
            else -> {
                Log.e(this::class.java.simpleName, "Can not map ${this} to a TransactionTypeId")
                null
            }
        }
    }
}
