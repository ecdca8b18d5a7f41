/*
 * Holds an invoice record whose fields are bound to JSON keys through JsonName, layered on
 * ApiDocument. Parameters without val or var are forwarded to ApiDocument, which takes the common
 * document data such as amounts, currency, contact, addresses and shipping figures. Parameters
 * declared here become this class's own properties: outstanding amounts, currency charge, invoice
 * number, due date, lines, tax calculation method, delivery performance date and CIS figures.
 * Three status checks compare the inherited status id with PayableDocumentStatus constant names.
 * ApiPurchaseInvoice extends this class and passes null for the fields it does not use.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.contacts.entities.ApiAddress
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.documents.entities.ApiArtefactStatuses
import com.zenvonor.accounting.documents.entities.ApiDocument
import com.zenvonor.accounting.documents.entities.ApiTaxAnalysis
import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import json.JsonName

/**
 * Several JSON keys differ from their property names: amountOutstanding reads
 * "outstanding_amount", baseCurrencyAmountOutstanding reads "base_currency_outstanding_amount",
 * currencyCharge reads "base_currency_currency_charge" and baseCurrencyAfterCisDeduction reads
 * "base_currency_total_after_cis_deduction", so renaming a property must keep its annotation.
 * invoiceLines is the only var and is non-null, and amountOutstanding is the only non-null amount
 * declared here.
 */
open class ApiSOInvoice(
        id: String,
        displayAs: String,
        createdAt: String,
        updatedAt: String,
        editable: Boolean,
        status: ApiArtefactStatuses?,
        totalAmount: Double,
        netAmount: Double?,
        taxAmount: Double?,
        @JsonName("outstanding_amount") val amountOutstanding: Double,
        currency: ApiCurrency?,
        baseCurrencyTotalAmount: Double?,
        baseCurrencyNetAmount: Double?,
        baseCurrencyTaxAmount: Double?,
        @JsonName("base_currency_outstanding_amount") val baseCurrencyAmountOutstanding: Double?,
        @JsonName("base_currency_currency_charge") val currencyCharge: Double?,
        exchangeRate: Double?,
        @JsonName("invoice_number") val invoiceNumber: String?,
        reference: String?,
        date: String,
        @JsonName("due_date") val dueDate: String?,
        notes: String?,
        termsAndConditions: String?,
        sent: Boolean?,
        @JsonName("invoice_lines") var invoiceLines: List<ApiInvoiceLine>,
        contact: ApiContact?,
        taxAnalysis: List<ApiTaxAnalysis>?,
        withholdingTaxRate: Double?,
        withholdingTaxAmount: Double?,
        @JsonName("tax_calculation_method") val taxCalculationMethod: String?,
        @JsonName("delivery_performance_date") val deliveryPerformanceDate: String?,
        mainAddress: ApiAddress?,
        deliveryAddress: ApiAddress?,
        @JsonName("is_cis") val isCis: Boolean?,
        @JsonName("cis_applicable_amount") val cisApplicableAmount: Double?,
        @JsonName("base_currency_cis_applicable_amount") val baseCurrencyCisApplicableAmount: Double?,
        @JsonName("total_after_cis_deduction") val totalAfterCisDeduction: Double?,
        @JsonName("base_currency_total_after_cis_deduction") val baseCurrencyAfterCisDeduction: Double?,
        @JsonName("has_cis_labour") val hasCisLabour: Boolean?,
        @JsonName("has_cis_materials") val hasCisMaterials: Boolean?,
        shippingTaxRate: ApiTaxRate?,
        shippingNetAmount: Double?,
        shippingTaxAmount: Double?,
        shippingTotalAmount: Double?,
        baseCurrencyShippingNetAmount: Double?,
        baseCurrencyShippingTaxAmount: Double?,
        baseCurrencyShippingTotalAmount: Double?) :
        ApiDocument(id = id,
                    displayAs = displayAs,
                    createdAt = createdAt,
                    updatedAt = updatedAt,
                    editable = editable,
                    status = status,
                    totalAmount = totalAmount,
                    netAmount = netAmount,
                    taxAmount = taxAmount,
                    currency = currency,
                    baseCurrencyTotalAmount = baseCurrencyTotalAmount,
                    baseCurrencyNetAmount = baseCurrencyNetAmount,
                    baseCurrencyTaxAmount = baseCurrencyTaxAmount,
                    exchangeRate = exchangeRate,
                    reference = reference,
                    date = date,
                    notes = notes,
                    termsAndConditions = termsAndConditions,
                    sent = sent,
                    contact = contact,
                    taxAnalysis = taxAnalysis,
                    withholdingTaxRate = withholdingTaxRate,
                    withholdingTaxAmount = withholdingTaxAmount,
                    mainAddress = mainAddress,
                    deliveryAddress = deliveryAddress,
                    shippingTaxRate = shippingTaxRate,
                    shippingNetAmount = shippingNetAmount,
                    shippingTaxAmount = shippingTaxAmount,
                    shippingTotalAmount = shippingTotalAmount,
                    baseCurrencyShippingNetAmount = baseCurrencyShippingNetAmount,
                    baseCurrencyShippingTaxAmount = baseCurrencyShippingTaxAmount,
                    baseCurrencyShippingTotalAmount = baseCurrencyShippingTotalAmount) {

    // Compares the status id to the enum constant's name as an exact, case-sensitive string, so an
    // id of "DRAFT" gives true; a null status makes the safe call yield null, which never equals
    // the name, so the result is false.
    fun isDraft() = status?.id == PayableDocumentStatus.DRAFT.name

    // Same test against PRO_FORMA; the id must match "PRO_FORMA" exactly, underscore included.
    fun isProforma() = status?.id == PayableDocumentStatus.PRO_FORMA.name

    // Same test against VOID; the three names differ, so at most one of these checks is true for a
    // given status.
    fun isVoid() = status?.id == PayableDocumentStatus.VOID.name
}
