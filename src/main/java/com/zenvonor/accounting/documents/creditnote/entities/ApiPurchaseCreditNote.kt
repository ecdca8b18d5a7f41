/*
 * Holds a purchase credit note read from JSON, with JsonField naming the JSON key for each field
 * that differs from the Kotlin name. The shared document values go to ApiDocument, and every
 * shipping value is passed as null. The class also takes on the deletable, purchase, postponed
 * accounting and domestic reverse charge document roles. Payment allocations link the note to
 * purchase invoices, and two helpers scan them for that link. Dispute handling goes to the shared
 * PurchaseDocument rules, so purchase credit notes follow the same dispute logic as other purchase
 * documents.
 */
package com.zenvonor.accounting.documents.creditnote.entities

import com.zenvonor.accounting.contacts.entities.ApiAddress
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.documents.entities.ApiArtefactStatuses
import com.zenvonor.accounting.documents.entities.ApiDocument
import com.zenvonor.accounting.documents.entities.ApiDrcDocument
import com.zenvonor.accounting.documents.entities.ApiPostponedAccountingDocument
import com.zenvonor.accounting.documents.entities.ApiPurchaseDocument
import com.zenvonor.accounting.documents.entities.ApiTaxAnalysis
import com.zenvonor.accounting.documents.entities.PurchaseDocument
import com.zenvonor.accounting.documents.invoices.entities.ApiInvoiceLine
import com.zenvonor.accounting.entities.AllocatedArtifactTypeId
import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.entities.definitions.DeletableEntity
import com.zenvonor.accounting.transactions.payment.entities.ApiCreditNoteAllocation
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus

import json.JsonField

/**
 * The seven nulls fill ApiDocument's shipping parameters by position right after deliveryAddress.
 * If ApiDocument's parameter list changes order or length, these nulls can end up in the wrong
 * slots without any compile error.
 */
@Suppress("unused")
class ApiPurchaseCreditNote(
    id: String,
    displayedAs: String,
    createdAt: String,
    updatedAt: String,
    editable: Boolean,
    status: ApiArtefactStatuses?,
    totalAmount: Double,
    netAmount: Double?,
    taxAmount: Double?,
    currency: ApiCurrency?,
    baseCurrencyTotalAmount: Double?,
    baseCurrencyNetAmount: Double?,
    baseCurrencyTaxAmount: Double?,
    exchangeRate: Double?,
    @JsonField("credit_note_number") val creditNotesNumber: String?,
    reference: String?,
    date: String,
    notes: String?,
    termsAndConditions: String?,
    sent: Boolean?,
    @JsonField("credit_note_lines") var creditNotesLines: List<ApiInvoiceLine>,
    contact: ApiContact?,
    taxAnalysis: List<ApiTaxAnalysis>?,
    withholdingTaxRate: Double?,
    withholdingTaxAmount: Double?,
    mainAddress: ApiAddress?,
    deliveryAddress: ApiAddress?,
    @JsonField("outstanding_amount") var amountOutstanding: Double?,
    @JsonField("base_currency_outstanding_amount") var baseCurrencyAmountOutstanding: Double?,
    @JsonField("is_cis") val isCis: Boolean?,
    @JsonField("cis_applicable_amount") val cisApplicableAmount: Double?,
    @JsonField("base_currency_cis_applicable_amount") val baseCurrencyCisApplicableAmount: Double?,
    @JsonField("total_after_cis_deduction") val totalAfterCisDeduction: Double?,
    @JsonField("base_currency_total_after_cis_deduction") val baseCurrencyAfterCisDeduction: Double?,
    @JsonField("has_cis_labour") val hasCisLabour: Boolean?,
    @JsonField("has_cis_materials") val hasCisMaterials: Boolean?,
    @JsonField("vendor_reference") var vendorReference: String?,
    @JsonField("deleted_at") override val deletedAt: String,
    @JsonField("import") var importer: Boolean?,
    @JsonField("original_invoice_date") val originalInvoiceDate: String?,
    @JsonField("postponed_accounting") override val postponedAccounting: Boolean?,
    @JsonField("vat_exempt_consignment") override val vatExemptConsignment: Boolean?,
    @JsonField("vat_reverse_charge") override var domesticReverseCharge: Boolean?,
    @JsonField("payments_allocations") val paymentAllocations: List<ApiCreditNoteAllocation>?
) : ApiDocument(
    id,
    displayedAs,
    createdAt,
    updatedAt,
    editable,
    status,
    totalAmount,
    netAmount,
    taxAmount,
    currency,
    baseCurrencyTotalAmount,
    baseCurrencyNetAmount,
    baseCurrencyTaxAmount,
    exchangeRate,
    reference,
    date,
    notes,
    termsAndConditions,
    sent,
    contact,
    taxAnalysis,
    withholdingTaxRate,
    withholdingTaxAmount,
    mainAddress,
    deliveryAddress,
    // Purchase credit notes carry no shipping amounts
    null,
    null,
    null,
    null,
    null,
    null,
    null
), DeletableEntity, ApiPurchaseDocument, ApiPostponedAccountingDocument, ApiDrcDocument {

    // Returns the id from the first allocation whose artefact type is PURCHASE_INVOICES. If
    // several invoices are allocated, only the first id comes back. The result is null when
    // paymentAllocations is null, when no allocation matches, or when the matching allocation has
    // no artefact.
    fun attachedInvoiceId() =
        paymentAllocations?.find { it.artefactType() == AllocatedArtifactTypeId.PURCHASE_INVOICES }?.artefact?.id

    // Uses the same PURCHASE_INVOICES test as attachedInvoiceId, and a null allocation list gives
    // false. This can return true while attachedInvoiceId returns null, when the matching
    // allocation carries no artefact.
    fun isAttachedCreditNote() =
        paymentAllocations?.any { it.artefactType() == AllocatedArtifactTypeId.PURCHASE_INVOICES } ?: false

    // Decides the dispute from status alone, using the rule shared by purchase documents.
    override fun isDisputed() = PurchaseDocument.isDisputed(status)

    // A null outstanding amount is passed as 0.0. For example, with status S, a null
    // amountOutstanding and a total of 120.0, the call is parseDisputableStatus(S, 0.0, 120.0).
    override fun parseDisputableStatus(): PayableDocumentStatus = PurchaseDocument.parseDisputableStatus(status, amountOutstanding ?: .0, totalAmount)
}
