/*
 * Extension functions and properties that turn a Document's type into what screens and other code
 * need: a display prefix, a reference number, the direction of its payment and an ArtifactPath.
 * Most of them branch on the DocumentType with a when that lists each type, so adding a type means
 * adding a branch in each. The Country.Code members pick a string resource for the quotes title.
 * None of them keep state: each reads only the document or code it is called on, plus Resources
 * where a label is localized.
 */
package app.document

import android.content.res.Resources
import android.util.Log
import api.impl.isNotSpainChecked
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType.*
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.entities.AllocatedArtifactTypeId
import com.zenvonor.accounting.entities.ArtifactPath

/**
 * Sales documents and quotes show their own displayAs value. Every purchase and quick entry type
 * instead gets a localized prefix from resources, and all four quick entry types share one prefix
 * string.
 */
fun Document.getDisplayPrefix(resources: Resources): String {

    return when (type) {

        SALES_INVOICE,
        SALES_CREDIT_NOTE,
        SALES_CORRECTIVE_INVOICE,
        QUOTE,
        SALES_ESTIMATE -> this.displayAs

        SALES_INVOICE_QUICK_ENTRY -> resources.getString(R.string.purchase_quick_entry_prefix)

        SALES_CREDIT_NOTE_QUICK_ENTRY -> resources.getString(R.string.purchase_quick_entry_prefix)

        PURCHASE_INVOICE -> resources.getString(R.string.purchase_invoice_prefix)

        PURCHASE_CREDIT_NOTE -> resources.getString(R.string.purchase_credit_note_prefix)

        PURCHASE_CORRECTIVE_INVOICE -> resources.getString(R.string.purchase_corrective_invoice_prefix)

        PURCHASE_INVOICE_QUICK_ENTRY -> resources.getString(R.string.purchase_quick_entry_prefix)

        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> resources.getString(R.string.purchase_quick_entry_prefix)
    }
}

/**
 * Sales and quick entry documents use reference. Purchase invoices, credit notes and corrective
 * invoices use their first non-empty value of vendorReference and reference. They give ""
 * when both are empty.
 */
val Document.documentNumber: String
    get() = when (type) {

        SALES_INVOICE,
        SALES_CREDIT_NOTE,
        SALES_CORRECTIVE_INVOICE,
        QUOTE,
        SALES_ESTIMATE,
        SALES_INVOICE_QUICK_ENTRY,
        SALES_CREDIT_NOTE_QUICK_ENTRY -> reference.orEmpty()

        // The cast assumes a PURCHASE_INVOICE document is a PurchaseInvoice; otherwise it throws
        // ClassCastException. For example, vendorReference "" and reference "PI-12" give "PI-12".
        PURCHASE_INVOICE -> (this as PurchaseInvoice).run {
            listOf(vendorReference, reference)
                    .firstOrNull {
                        it.isNotEmpty()
                    } ?: ""
        }

        PURCHASE_CREDIT_NOTE -> (this as PurchaseCreditNote).run {
            listOf(vendorReference, reference)
                    .firstOrNull {
                        it.isNotEmpty()
                    } ?: ""
        }

        PURCHASE_CORRECTIVE_INVOICE -> (this as CorrectivePurchaseInvoice).run {
            listOf(vendorReference, reference)
                    .firstOrNull {
                        it.isNotEmpty()
                    } ?: ""
        }

        PURCHASE_INVOICE_QUICK_ENTRY -> reference.orEmpty()

        PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> reference.orEmpty()
    }

/**
 * The number a list shows for a document: the same reference rules as [documentNumber] (whose
 * name the Document member of the same name hides from Kotlin callers).
 */
fun Document.displayNumber(): String = when (this) {
    is PurchaseInvoice -> vendorReference.ifEmpty { reference.orEmpty() }
    is PurchaseCreditNote -> vendorReference.ifEmpty { reference.orEmpty() }
    is CorrectivePurchaseInvoice -> vendorReference.ifEmpty { reference.orEmpty() }
    else -> reference.orEmpty()
}

/**
 * Sales invoices and purchase credit notes, with their quick entries, give PAYMENT_IN; purchase
 * invoices and sales credit notes, with theirs, give PAYMENT_OUT. QUOTE and SALES_ESTIMATE reach
 * the else branch and throw IllegalArgumentException, so callers must pass only payable types.
 */
fun Document.getPaymentDirection(): PaymentDirection {

    var paymentDirection = PaymentDirection.PAYMENT_OUT

    val salesTypes = listOf(SALES_INVOICE, PURCHASE_CREDIT_NOTE,SALES_INVOICE_QUICK_ENTRY,PURCHASE_CREDIT_NOTE_QUICK_ENTRY)
    val purchaseTypes = listOf(PURCHASE_INVOICE, SALES_CREDIT_NOTE, PURCHASE_INVOICE_QUICK_ENTRY, SALES_CREDIT_NOTE_QUICK_ENTRY)

    when (type) {

        in salesTypes -> {
            paymentDirection = PaymentDirection.PAYMENT_IN
        }

        in purchaseTypes -> {
            paymentDirection = PaymentDirection.PAYMENT_OUT
        }

        // A corrective invoice can go either way, so the sign of the outstanding base-currency
        // amount decides: 120.0 gives PAYMENT_IN, while 0 or -35.0 gives PAYMENT_OUT.
        SALES_CORRECTIVE_INVOICE -> {
            paymentDirection = if (this.baseCurrencyAmountOutstanding > 0) {
                PaymentDirection.PAYMENT_IN
            } else PaymentDirection.PAYMENT_OUT
        }

        // This mirrors the sales rule: a positive outstanding amount gives PAYMENT_OUT, and zero
        // or a negative amount gives PAYMENT_IN.
        PURCHASE_CORRECTIVE_INVOICE -> {
            paymentDirection = if (this.baseCurrencyAmountOutstanding > 0) {
                PaymentDirection.PAYMENT_OUT
            } else PaymentDirection.PAYMENT_IN
        }

        else -> {
            throw IllegalArgumentException("$this does not support paymentDirection")
        }
    }

    Log.d("paymentDirection", "Payment direction is $paymentDirection for $this ")
    return paymentDirection
}

/**
 * Chooses between two title resources: title_quotes_estimates when isNotSpainChecked() is true for
 * this code, otherwise title_quotes. It returns a resource id, not text.
 */
val Country.Code.titleRes: Int
    get() = if (isNotSpainChecked()) R.string.title_quotes_estimates else R.string.title_quotes

/** The same title, in the call form the overview cards use. */
fun Country.Code.quotesEstimatesTitle(): Int = titleRes

/**
 * Builds the path that addresses this document from its type's AllocatedArtifactTypeId plus its
 * id. Invoice and credit note quick entries share one id per side (SALES_QUICK_ENTRIES or
 * PURCHASE_QUICK_ENTRIES), so for those only the document id tells them apart. The when has no
 * else branch, so a new DocumentType must be mapped here.
 */
val Document.artifactPath: ArtifactPath
    get() {
        val artifactTypeId = when (this.type) {
            SALES_INVOICE -> AllocatedArtifactTypeId.SALES_INVOICES
            SALES_CREDIT_NOTE -> AllocatedArtifactTypeId.SALES_CREDIT_NOTES
            SALES_CORRECTIVE_INVOICE -> AllocatedArtifactTypeId.SALES_CORRECTIVE_INVOICES
            QUOTE -> AllocatedArtifactTypeId.SALES_QUOTES
            SALES_ESTIMATE -> AllocatedArtifactTypeId.SALES_ESTIMATES
            PURCHASE_INVOICE -> AllocatedArtifactTypeId.PURCHASE_INVOICES
            PURCHASE_CREDIT_NOTE -> AllocatedArtifactTypeId.PURCHASE_CREDIT_NOTES
            PURCHASE_CORRECTIVE_INVOICE -> AllocatedArtifactTypeId.PURCHASE_CORRECTIVE_INVOICES
            SALES_CREDIT_NOTE_QUICK_ENTRY -> AllocatedArtifactTypeId.SALES_QUICK_ENTRIES
            PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> AllocatedArtifactTypeId.PURCHASE_QUICK_ENTRIES
            SALES_INVOICE_QUICK_ENTRY -> AllocatedArtifactTypeId.SALES_QUICK_ENTRIES
            PURCHASE_INVOICE_QUICK_ENTRY -> AllocatedArtifactTypeId.PURCHASE_QUICK_ENTRIES
        }

        return ArtifactPath(artifactTypeId, this.id)
    }
