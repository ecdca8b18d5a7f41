/*
 * Holds one corrective purchase invoice as a data record that implements both PurchaseDocument and
 * CorrectiveInvoice, so it can be handled as either type. Only status must be supplied; every
 * other property has a default that is computed each time the constructor runs. Most properties
 * are vals and change through the generated copy, while id, sync, sent, documentLines,
 * mainAddress, deliveryAddress and disputed are vars and can be reassigned in place.
 */
package com.zenvonor.accounting.documents.invoices.entities

import org.threeten.bp.LocalDateTime

import app.analytics.DateFormatter

import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.LineItem
import com.zenvonor.accounting.documents.entities.PurchaseDocument
import com.zenvonor.accounting.documents.entities.SalesDocument
import com.zenvonor.accounting.documents.entities.TaxAnalysis
import com.zenvonor.accounting.documents.entities.TaxNetTotal
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toTimestamp
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import java.util.UUID

/**
 * The id default keeps a UUID's 36-character length: substring(8) drops the first 8-hex group,
 * leaving 28 characters that begin with a hyphen, and the 8-character prefix fills the gap. Kotlin
 * evaluates defaults left to right, so both TaxNetTotal defaults take the currencyCode passed in,
 * and createdAt and updatedAt each read the clock separately and may differ slightly. exchangeRate
 * starts at 1.0, outstanding amounts and currencyCharge at 0.0, and endDate passes a 30-day term
 * with the current date to the due-date helper.
 */
data class CorrectivePurchaseInvoice(
        override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
        override var sync: SyncStatus = SyncStatus.getDefault(),
        override val displayAs: String = "",
        override val createdAt: String = LocalDateTime.now().toTimestamp(),
        override val updatedAt: String = LocalDateTime.now().toTimestamp(),
        override val editable: Boolean = true,
        override val status: PayableDocumentStatus,
        override val type: DocumentType = DocumentType.PURCHASE_CORRECTIVE_INVOICE,
        override val currencyCode: String = "",
        override val tnt: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
        override val amountOutstanding: Double = 0.0,
        override val baseCurrencyTnt: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
        override val baseCurrencyAmountOutstanding: Double = 0.0,
        override val currencyCharge: Double = 0.0,
        override val exchangeRate: Double = 1.0,
        override val documentNumber: String = "",
        override val reference: String = "",
        override val date: String = DateFormatter.toDateString(Document.now()),
        override val endDate: String = SalesDocument.dueDateFromDate(Document.now(), 30),
        override val notes: String = "",
        override val termsAndConditions: String = "",
        override var sent: Boolean = false,
        override var documentLines: List<LineItem>? = null,
        override val contact: Contact? = null,
        override val taxAnalysis: List<TaxAnalysis> = emptyList(),
        override val withholdingTaxRate: Double = 0.0,
        override val withholdingTaxAmount: Double = 0.0,
        override var mainAddress: Address? = null,
        override var deliveryAddress: Address? = null,
        override val taxCalculationMethod: String? = null,
        override val vendorReference: String = "",
        override val importer: Boolean = false,
        override val reason: CorrectiveReason? = null,
        override val originalInvoice: PurchaseInvoice? = null,
        override val originalInvoiceNumber: String = "",
        override val originalInvoiceDate: String = "",
        override val details: String = "",
        override var disputed: Boolean = false,
        override val taxAddressRegionId: String = ""
) : PurchaseDocument, CorrectiveInvoice
