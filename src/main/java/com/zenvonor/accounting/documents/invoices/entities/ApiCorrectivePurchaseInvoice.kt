/*
 * Describes a purchase-side corrective invoice that Gson maps from JSON, adding vendor,
 * corrective-reason, original-invoice, deletion and import fields on top of the inherited invoice
 * fields. It also implements DeletableEntity and ApiPurchaseDocument. The dispute checks read
 * status, amountOutstanding and totalAmount from the superclass and hand them to the shared
 * PurchaseDocument helpers, so this class holds no dispute logic of its own. The key
 * "corrective_reason_code" maps to a whole ApiCorrectiveReason object, not a bare code string. The
 * key "import" fills the property importer, so code that reads this flag must use that property
 * name.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.contacts.entities.ApiAddress
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.documents.entities.ApiArtefactStatuses
import com.zenvonor.accounting.documents.entities.ApiPurchaseDocument
import com.zenvonor.accounting.documents.entities.ApiTaxAnalysis
import com.zenvonor.accounting.documents.entities.PurchaseDocument
import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.entities.definitions.DeletableEntity
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus

import com.google.gson.annotations.SerializedName

/**
 * Purchase-side corrective invoice built on the ApiSOInvoice shape: the shared document fields
 * pass straight through, and the fourteen trailing superclass arguments are always null, so any
 * field those slots carry stays empty here. Only the extra properties declared in this constructor
 * are mapped from the JSON keys named in each SerializedName annotation.
 */
class ApiCorrectivePurchaseInvoice(
    id: String,
    displayAs: String,
    createdAt: String,
    updatedAt: String,
    editable: Boolean,
    status: ApiArtefactStatuses?,
    totalAmount: Double,
    netAmount: Double?,
    taxAmount: Double?,
    amountOutstanding: Double,
    currency: ApiCurrency?,
    baseCurrencyTotalAmount: Double?,
    baseCurrencyNetAmount: Double?,
    baseCurrencyTaxAmount: Double?,
    baseCurrencyAmountOutstanding: Double?,
    currencyCharge: Double?,
    exchangeRate: Double?,
    invoiceNumber: String,
    reference: String?,
    date: String,
    dueDate: String?,
    notes: String?,
    termsAndConditions: String?,
    sent: Boolean?,
    invoiceLines: List<ApiInvoiceLine>,
    contact: ApiContact?,
    taxAnalysis: List<ApiTaxAnalysis>?,
    withholdingTaxRate: Double?,
    withholdingTaxAmount: Double?,
    taxCalculationMethod: String?,
    deliveryPerformanceDate: String?,
    mainAddress: ApiAddress?,
    deliveryAddress: ApiAddress?,
    @SerializedName("vendor_reference")
    val vendorReference: String?,
    @SerializedName("corrective_reason_code")
    val reason: ApiCorrectiveReason?,
    @SerializedName("original_invoice")
    val originalInvoice: ApiPurchaseInvoice?,
    @SerializedName("original_invoice_number")
    val originalInvoiceNumber: String?,
    @SerializedName("original_invoice_date")
    val originalInvoiceDate: String?,
    @SerializedName("details")
    val details: String?,
    @SerializedName("deleted_at")
    override val deletedAt: String,
    @SerializedName("import")
    val importer: Boolean?
) : ApiSOInvoice(
    id,
    displayAs,
    createdAt,
    updatedAt,
    editable,
    status,
    totalAmount,
    netAmount,
    taxAmount,
    amountOutstanding,
    currency,
    baseCurrencyTotalAmount,
    baseCurrencyNetAmount,
    baseCurrencyTaxAmount,
    baseCurrencyAmountOutstanding,
    currencyCharge,
    exchangeRate,
    invoiceNumber,
    reference,
    date,
    dueDate,
    notes,
    termsAndConditions,
    sent,
    invoiceLines,
    contact,
    taxAnalysis,
    withholdingTaxRate,
    withholdingTaxAmount,
    taxCalculationMethod,
    deliveryPerformanceDate,
    mainAddress,
    deliveryAddress,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null
), DeletableEntity, ApiPurchaseDocument {

    // Delegates to the shared PurchaseDocument.isDisputed helper with the inherited status, which
    // is nullable and passed through unchanged, so purchase invoices and other purchase documents
    // decide disputes the same way.
    override fun isDisputed(): Boolean {
        return PurchaseDocument.isDisputed(status)
    }

    // Passes the inherited status, amountOutstanding and totalAmount to
    // PurchaseDocument.parseDisputableStatus, which derives the PayableDocumentStatus from them. A
    // change to how these amounts are filled in the superclass therefore changes the status
    // reported here.
    override fun parseDisputableStatus(): PayableDocumentStatus {
        return PurchaseDocument.parseDisputableStatus(status, amountOutstanding, totalAmount)
    }
}
