/*
 * Holds a sales credit note read from JSON and passes the shared document values to ApiDocument,
 * including the real shipping net, tax and total amounts in both currencies. Compared with the
 * purchase credit note, the credit note number is required here and there is a void reason. There
 * are also flags for destination VAT rates and destination consignment. Among the document roles,
 * only the domestic reverse charge one is taken on. As on the purchase side, two helpers read
 * payment allocations, but they look for sales invoices.
 */
package com.zenvonor.accounting.documents.creditnote.entities

import com.zenvonor.accounting.contacts.entities.ApiAddress
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.documents.entities.ApiArtefactStatuses
import com.zenvonor.accounting.documents.entities.ApiDocument
import com.zenvonor.accounting.documents.entities.ApiDrcDocument
import com.zenvonor.accounting.documents.entities.ApiTaxAnalysis
import com.zenvonor.accounting.documents.invoices.entities.ApiInvoiceLine
import com.zenvonor.accounting.entities.AllocatedArtifactTypeId
import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.payment.entities.ApiCreditNoteAllocation

import json.JsonField

/**
 * The shipping values go to ApiDocument as named arguments, so their order here does not have to
 * match ApiDocument's parameters. The arguments before them are positional and must stay in
 * ApiDocument's order. domesticReverseCharge is read-only here, while the purchase credit note
 * declares it as var.
 */
@Suppress("unused")
class ApiSalesCreditNote(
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
    @JsonField("credit_note_number") val creditNotesNumber: String,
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
    @JsonField("void_reason") val voidReason: String?,
    @JsonField("is_cis") val isCis: Boolean?,
    @JsonField("cis_applicable_amount") val cisApplicableAmount: Double?,
    @JsonField("base_currency_cis_applicable_amount") val baseCurrencyCisApplicableAmount: Double?,
    @JsonField("total_after_cis_deduction") val totalAfterCisDeduction: Double?,
    @JsonField("base_currency_total_after_cis_deduction") val baseCurrencyAfterCisDeduction: Double?,
    @JsonField("has_cis_labour") val hasCisLabour: Boolean?,
    @JsonField("has_cis_materials") val hasCisMaterials: Boolean?,

    shippingTaxRate: ApiTaxRate?,
    shippingNetAmount: Double?,
    shippingTaxAmount: Double?,
    shippingTotalAmount: Double?,

    baseCurrencyShippingNetAmount: Double?,
    baseCurrencyShippingTaxAmount: Double?,
    baseCurrencyShippingTotalAmount: Double?,
    @JsonField("original_invoice_date") val originalInvoiceDate: String?,
    @JsonField("vat_reverse_charge") override val domesticReverseCharge: Boolean?,
    @JsonField("payments_allocations") val paymentAllocations: List<ApiCreditNoteAllocation>?,
    @JsonField("destination_vat_rates_in_use") val destinationVatRateInUse: Boolean?,
    @JsonField("destination_consignment") val destinationConsignment: Boolean?,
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

    shippingTaxRate = shippingTaxRate,
    shippingNetAmount = shippingNetAmount,
    shippingTaxAmount = shippingTaxAmount,
    shippingTotalAmount = shippingTotalAmount,

    baseCurrencyShippingNetAmount = baseCurrencyShippingNetAmount,
    baseCurrencyShippingTaxAmount = baseCurrencyShippingTaxAmount,
    baseCurrencyShippingTotalAmount = baseCurrencyShippingTotalAmount
),ApiDrcDocument{
    // Returns the id from the first allocation whose artefact type is SALES_INVOICES, and ignores
    // any later matches. The result is null when the allocation list is null, when nothing
    // matches, or when the match has no artefact.
    fun attachedInvoiceId() =
        paymentAllocations?.find { it.artefactType() == AllocatedArtifactTypeId.SALES_INVOICES }?.artefact?.id

    // Tests the same SALES_INVOICES condition as attachedInvoiceId and returns false for a null
    // allocation list. A match with no artefact makes this true while attachedInvoiceId is still
    // null.
    fun isAttachedCreditNote() =
        paymentAllocations?.any { it.artefactType() == AllocatedArtifactTypeId.SALES_INVOICES } ?: false

}
