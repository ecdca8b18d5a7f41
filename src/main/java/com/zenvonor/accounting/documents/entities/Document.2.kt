/*
 * Extension helpers on Document that compare, classify and validate documents. isUpdated checks
 * header fields first, then line counts, then the lines themselves, stopping at the first
 * difference. Type and status checks decide whether a document can be refunded or voided, uses
 * withRecargoEquivalencia, or carries CIS lines. validatedAddress tries the delivery address and
 * falls back to the main address; each check builds an AddressModel, runs a country-specific
 * validator, logs the outcome and either throws or returns null on failure.
 */
package com.zenvonor.accounting.documents.entities

import android.util.Log

import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.getDisplayAddress
import com.zenvonor.accounting.contacts.entities.isEmpty
import com.zenvonor.accounting.contacts.entities.validation.AddressModel
import com.zenvonor.accounting.contacts.entities.validation.AddressValidatorFactory
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.Country.Code
import com.zenvonor.accounting.country.entities.Country.Code.ES
import com.zenvonor.accounting.documents.creditnote.entities.CreditNote
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_CORRECTIVE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_CREDIT_NOTE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_CORRECTIVE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_CREDIT_NOTE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_INVOICE
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.ICisDocument
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.documents.screens.create.SalesDocumentAddressValidationException
import com.zenvonor.accounting.documents.screens.create.SalesDocumentContactValidationException
import com.zenvonor.accounting.settings.entities.FinancialSettings.TaxCalculationType.RETAILER
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus

import kotlin.math.abs

val SALES_DOCUMENTS_TAG = "SalesDocuments.kt"

fun Document.isUpdated(original: Document): Boolean {
    // Cheap header comparisons come first so the line comparison runs only when every header field
    // matches.
    var updated = this.reference != original.reference ||
            this.endDate != original.endDate ||
            this.date != original.date ||
            this.reference != original.reference ||
            this.notes != original.notes ||
            this.termsAndConditions != original.termsAndConditions ||
            this.contact?.id != original.contact?.id ||
            this.withholdingTaxRate != original.withholdingTaxRate

    if (!updated) {
        // Null line lists count as size zero, so a null list and an empty list are not treated as
        // a change.
        val thisSize = documentLines?.size ?: 0
        val originalSize = original.documentLines?.size ?: 0
        updated = thisSize != originalSize
    }

    // The line comparison runs in both directions, so a change is reported if either call to
    // isUpdated reports one.
    if (!updated) {
        val thisLines = documentLines ?: emptyList()
        val originalLines = original.documentLines ?: emptyList()
        updated = thisLines.isUpdated(originalLines)
        if (!updated) {
            updated = originalLines.isUpdated(thisLines)
        }
    }

    return updated
}

fun Document.supportsRefundCreation(): Boolean {
    // Only corrective invoices and credit notes qualify, and only with a nonzero outstanding
    // amount; abs lets negative balances count, so -50 passes as 50 > 0.
    return this.type in arrayOf(
        SALES_CORRECTIVE_INVOICE,
        PURCHASE_CORRECTIVE_INVOICE,
        SALES_CREDIT_NOTE,
        PURCHASE_CREDIT_NOTE
    ) && abs(amountOutstanding) > 0
}

// Newest first, ordered by date followed by creation time.
fun List<Document>.sortDocuments(maxResults: Int = 0): List<Document> {
    // The lambda parameters are swapped (b, a), so compareTo on the combined date + createdAt key
    // gives descending order, newest first.
    val result = sortedWith { b, a -> (a.date + a.createdAt).compareTo(b.date + b.createdAt) }
    // A maxResults of 0 means no limit; a negative value makes take throw
    // IllegalArgumentException.
    return if (maxResults == 0) result else result.take(maxResults)
}

fun Document.isVoidable(countryCode: Code): Boolean {
    // Only sales invoices, sales corrective invoices and sales credit notes qualify, and only if
    // they are unpaid or are credit notes with isAttachedCreditNote set. For country code FR, a
    // sent document is never voidable, so an unpaid sent FR sales invoice returns false.
    return ((this.type in arrayOf(
        SALES_INVOICE,
        SALES_CORRECTIVE_INVOICE,
        SALES_CREDIT_NOTE
    )
            && (this.status == PayableDocumentStatus.UNPAID || (this.type.isCreditNote() && (this as? CreditNote)?.isAttachedCreditNote == true))) && !(countryCode == Code.FR && this.sent))
}

fun Document.migrated(): Boolean {
    return if (this is SalesInvoice) this.migrated else false
}


fun Document.isDestinationVatRateInUse() = if (this is IUseDestinationVat) {
    this.destinationVatRateInUse
} else {
    false
}

fun Document.withRecargoEquivalencia(country: Code): Boolean {
    // True only when the country is ES, the type is a sales or sales corrective invoice, and the
    // tax calculation method equals the RETAILER type.
    return country == ES && this.type in arrayOf(
        SALES_INVOICE,
        SALES_CORRECTIVE_INVOICE
    ) && (this as SalesDocument).taxCalculationMethod == RETAILER.type
}

fun Document.hasDeliveryAddress(): Boolean {
    return !this.deliveryAddress.isEmpty()
}

fun Document.hasMainAddress(): Boolean {
    return !this.mainAddress.isEmpty()
}

fun Document.hasCisLine(): Boolean {
    // Only these five document classes are checked; any other class returns false without looking
    // at its lines.
    if (this !is PurchaseInvoice && this !is PurchaseCreditNote && this !is SalesInvoice && this !is SalesCreditNote && this !is SalesQuoteEstimate) return false

    val documentLines = this.documentLines ?: return false
    val fullLineItems = documentLines.filterIsInstance<FullLineItem>()

    // Only FullLineItem lines are checked, and one line whose ledger account has cisLabour set to
    // true is enough.
    return fullLineItems.any { it.ledgerAccount?.cisLabour == true }
}

fun Document.tryContact() {
    // Throws when the contact is null and does nothing otherwise, so callers use it as a
    // precondition check.
    this.contact ?: throw SalesDocumentContactValidationException("Document Contact is null")
}

@Throws(SalesDocumentAddressValidationException::class)
fun Document.validatedAddress(
    appCountry: Country,
    throwException: Boolean,
    validateFields: Boolean
): Address? {
    // The delivery address is tried first and the main address only if it fails; with
    // throwException true, a failing delivery address throws before the main address is ever
    // tried.
    return validatedDeliveryAddress(appCountry, throwException, validateFields)
        ?: validatedMainAddress(appCountry, throwException, validateFields)
}

@Throws(SalesDocumentAddressValidationException::class)
fun Document.validatedDeliveryAddress(
    appCountry: Country,
    throwException: Boolean,
    validateFields: Boolean
): Address? {
    // The address must be non-empty and have a country; otherwise validation is skipped and the
    // failure path below runs.
    val deliveryAddressExists = this.hasDeliveryAddress() && this.deliveryAddress?.country != null
    deliveryAddressExists.takeIf { it }?.let {
        val addressModel = AddressModel.fromAddress(this.deliveryAddress, appCountry)
        // The validator is chosen from both the app's country code and the address's own country
        // code.
        val validated = AddressValidatorFactory.createAddressValidator(appCountry.countryCode(), addressModel.country.countryCode())
            .addressCompleted(addressModel, validateFields)
        if (validated) {
            Log.i(
                SALES_DOCUMENTS_TAG,
                "business: ${appCountry.id} SalesDoc DELIVERY ADDRESS = ${this.deliveryAddress!!.getDisplayAddress()}"
            )
            return this.deliveryAddress
        }
    }
    // Reached both when the address is missing and when it fails validation; the message includes
    // the document's toString.
    val message = "Sales Invoice does not have a valid Delivery address.\n${this}"

    Log.e(SALES_DOCUMENTS_TAG, message)

    if (throwException) throw SalesDocumentAddressValidationException(message)

    return null
}

@Throws(SalesDocumentAddressValidationException::class)
fun Document.validatedMainAddress(
    appCountry: Country,
    throwException: Boolean,
    validateFields: Boolean
): Address? {
    // Same flow as the delivery check, applied to the main address.
    val mainAddressExists = this.hasMainAddress() && this.mainAddress?.country != null
    mainAddressExists.takeIf { it }?.let {
        val addressModel = AddressModel.fromAddress(this.mainAddress, appCountry)
        val validated = AddressValidatorFactory.createAddressValidator(appCountry.countryCode(), addressModel.country.countryCode())
            .addressCompleted(addressModel, validateFields)
        if (validated) {
            Log.i(
                SALES_DOCUMENTS_TAG,
                "business: ${appCountry.id} SalesDoc MAIN ADDRESS = ${this.mainAddress!!.getDisplayAddress()}"
            )
            return this.mainAddress
        }
    }
    val message = "Sales Invoice does not have a valid Main address.\n$this"

    Log.e(SALES_DOCUMENTS_TAG, message)

    if (throwException) throw SalesDocumentAddressValidationException(message)

    return null
}

/**
 * Only the two corrective invoice classes count; corrective credit note types are not included
 * here.
 */
fun Document.isCorrective() = this is CorrectiveSalesInvoice || this is CorrectivePurchaseInvoice

val Document.isCis: Boolean
    get() = (this as? ICisDocument)?.isCis == true && withholdingTaxAmount > 0
