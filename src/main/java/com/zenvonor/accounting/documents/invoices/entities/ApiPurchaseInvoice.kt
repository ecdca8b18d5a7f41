/*
 * Models a purchase invoice whose fields are bound to JSON keys through JsonName, built on
 * ApiSOInvoice for every shared field. It adds purchase-only data: vendor reference, migration
 * flag, deletion time, tax address region, import flag, and the postponed accounting, VAT-exempt
 * consignment and reverse-charge flags. Most constructor arguments are passed straight up to
 * ApiSOInvoice. Fields this type has no use for, the delivery performance date and all shipping
 * amounts, are fixed to null. Dispute questions are delegated to the PurchaseDocument helpers,
 * which receive the inherited status and amounts.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.contacts.entities.ApiAddress
import com.zenvonor.accounting.contacts.entities.ApiAddressRegion
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.documents.entities.ApiArtefactStatuses
import com.zenvonor.accounting.documents.entities.ApiDrcDocument
import com.zenvonor.accounting.documents.entities.ApiPostponedAccountingDocument
import com.zenvonor.accounting.documents.entities.ApiPurchaseDocument
import com.zenvonor.accounting.documents.entities.ApiTaxAnalysis
import com.zenvonor.accounting.documents.entities.PurchaseDocument
import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.entities.definitions.DeletableEntity
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import json.JsonName

/**
 * Only parameters marked val or var become properties of this class, each read from the key in its
 * JsonName annotation; importer reads "import" and domesticReverseCharge reads
 * "vat_reverse_charge", so renaming them must keep the annotation. A null invoiceNumber is
 * replaced by an empty string before it reaches ApiSOInvoice, so the inherited invoiceNumber is
 * non-null here. deletedAt, postponedAccounting, vatExemptConsignment and domesticReverseCharge
 * override members of a supertype, and deletedAt is a non-null String. Every shipping argument is
 * passed up as null.
 */
class ApiPurchaseInvoice(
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
        invoiceNumber: String?,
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
        mainAddress: ApiAddress?,
        deliveryAddress: ApiAddress?,
        @JsonName("vendor_reference") var vendorReference: String?,
        @JsonName("migrated") val migrated: Boolean?,
        @JsonName("deleted_at") override val deletedAt: String,
        @JsonName("tax_address_region") val taxAddressRegion: ApiAddressRegion?,
        @JsonName("import") val importer: Boolean?,
        isCis: Boolean?,
        cisApplicableAmount: Double?,
        baseCurrencyCisApplicableAmount: Double?,
        totalAfterCisDeduction: Double?,
        baseCurrencyAfterCisDeduction: Double?,
        hasCisLabour: Boolean?,
        hasCisMaterials : Boolean?,
        @JsonName("postponed_accounting") override val postponedAccounting: Boolean?,
        @JsonName("vat_exempt_consignment") override val vatExemptConsignment: Boolean?,
        @JsonName("vat_reverse_charge") override val domesticReverseCharge: Boolean?) :
        ApiSOInvoice(
                id = id,
                displayAs = displayAs,
                createdAt = createdAt,
                updatedAt = updatedAt,
                editable = editable,
                status = status,
                totalAmount = totalAmount,
                netAmount = netAmount,
                taxAmount = taxAmount,
                amountOutstanding = amountOutstanding,
                currency = currency,
                baseCurrencyTotalAmount = baseCurrencyTotalAmount,
                baseCurrencyNetAmount = baseCurrencyNetAmount,
                baseCurrencyTaxAmount = baseCurrencyTaxAmount,
                baseCurrencyAmountOutstanding = baseCurrencyAmountOutstanding,
                currencyCharge = currencyCharge,
                exchangeRate = exchangeRate,
                invoiceNumber = invoiceNumber ?: "",
                reference = reference,
                date = date,
                dueDate = dueDate,
                notes = notes,
                termsAndConditions = termsAndConditions,
                sent = sent,
                invoiceLines = invoiceLines,
                contact = contact,
                taxAnalysis = taxAnalysis,
                withholdingTaxRate = withholdingTaxRate,
                withholdingTaxAmount = withholdingTaxAmount,
                taxCalculationMethod = taxCalculationMethod,
                mainAddress = mainAddress,
                deliveryAddress = deliveryAddress,
                deliveryPerformanceDate = null, // Not available for Purchase Invoices.
                isCis = isCis,
                cisApplicableAmount = cisApplicableAmount,
                baseCurrencyCisApplicableAmount = baseCurrencyCisApplicableAmount,
                totalAfterCisDeduction = totalAfterCisDeduction,
                baseCurrencyAfterCisDeduction = baseCurrencyAfterCisDeduction,
                hasCisLabour = hasCisLabour,
                hasCisMaterials = hasCisMaterials,
                shippingNetAmount = null,
                shippingTaxAmount = null,
                shippingTaxRate = null,
                shippingTotalAmount = null,
                baseCurrencyShippingNetAmount = null,
                baseCurrencyShippingTaxAmount = null,
                baseCurrencyShippingTotalAmount = null),
        DeletableEntity,
        ApiPurchaseDocument,
        ApiPostponedAccountingDocument,
        ApiDrcDocument {

    // Only the inherited status is handed to PurchaseDocument.isDisputed, so amounts cannot affect
    // this answer; a null status is passed through as null.
    override fun isDisputed(): Boolean = PurchaseDocument.isDisputed(status)

    // Hands the status, amountOutstanding (read from "outstanding_amount" in ApiSOInvoice) and
    // totalAmount to PurchaseDocument.parseDisputableStatus, so a change to either amount, not
    // only to the status, can change the result; both amounts are non-null Doubles.
    override fun parseDisputableStatus(): PayableDocumentStatus =
            PurchaseDocument.parseDisputableStatus(status, amountOutstanding, totalAmount)
}
