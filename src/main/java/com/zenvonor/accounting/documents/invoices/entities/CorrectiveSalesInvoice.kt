package com.zenvonor.accounting.documents.invoices.entities

import app.analytics.DateFormatter

import org.threeten.bp.LocalDateTime
import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.IUseDestinationVat
import com.zenvonor.accounting.documents.entities.IVoidable
import com.zenvonor.accounting.documents.entities.LineItem
import com.zenvonor.accounting.documents.entities.SalesDocument
import com.zenvonor.accounting.documents.entities.TaxAnalysis
import com.zenvonor.accounting.documents.entities.TaxNetTotal
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toTimestamp
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import java.util.UUID

/**
 * Locally created documents get an id of "fakefake" plus the UUID string minus its first 8
 * characters, so the id stays 36 characters long like a plain UUID. status is the only property
 * without a default and must always be passed. Defaults are evaluated on each construction and in
 * order, so the three TaxNetTotal defaults pick up whatever currencyCode was passed. createdAt and
 * updatedAt call LocalDateTime.now() separately and may differ slightly. endDate is worked out from
 * Document.now() with 30, not from a passed date, so a caller who sets date should also set
 * endDate. Because this is a data class, copy() keeps the same id, and the var properties count
 * towards equals and hashCode, so changing them alters both.
 */
data class CorrectiveSalesInvoice(
    // Locally created documents get a "fakefake"-prefixed id
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    override val displayAs: String = "",

    override val createdAt: String = LocalDateTime.now().toTimestamp(),
    override val updatedAt: String = LocalDateTime.now().toTimestamp(),

    override val editable: Boolean = true,
    override val status: PayableDocumentStatus,

    override val type: DocumentType = DocumentType.SALES_CORRECTIVE_INVOICE,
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
    override val taxAnalysis: List<TaxAnalysis> = listOf(),

    override val withholdingTaxRate: Double = 0.0,
    override val withholdingTaxAmount: Double = 0.0,

    override var mainAddress: Address? = null,
    override var deliveryAddress: Address? = null,

    override val taxCalculationMethod: String? = null,
    override val deliveryPerformanceDate: String = "",

    override val reason: CorrectiveReason? = null,
    override val originalInvoice: SalesInvoice? = null,
    override val originalInvoiceNumber: String = "",
    override val originalInvoiceDate: String = "",
    override val details: String = "",

    override var voidReason: String = "",

    override val shippingTaxRate: TaxRate? = null,
    override val tntShipping: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
    override val baseCurrencyTntShipping: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
    override val destinationVatRateInUse: Boolean = false
) : SalesDocument, CorrectiveInvoice, IVoidable, IUseDestinationVat
