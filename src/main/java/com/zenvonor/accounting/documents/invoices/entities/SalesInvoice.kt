package com.zenvonor.accounting.documents.invoices.entities

import org.threeten.bp.LocalDateTime
import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.IDestinationConsignment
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
import app.analytics.DateFormatter
import java.util.UUID

/**
 * Each default below is evaluated per construction, in parameter order, so a default may only read
 * parameters declared above it: the three TaxNetTotal defaults take the currencyCode passed in,
 * and moving currencyCode below them would not compile. The default id keeps the 36-character
 * length of a UUID string: substring(8) drops the first 8 characters and leaves 28 starting with
 * "-", so the result is "fakefake" plus 28 characters. createdAt and updatedAt call
 * LocalDateTime.now() separately, as do date and endDate with Document.now(), so each pair can
 * differ if a clock tick falls between the calls. endDate defaults to 30 days from now.
 * exchangeRate defaults to 1.0, so with the defaults base-currency amounts match document amounts.
 * documentLines is nullable, so null and an empty list are distinct states. As a data class,
 * copy() keeps the id and the var fields unless they are overridden, and equality compares every
 * constructor property.
 */
data class SalesInvoice(
    // Locally created invoices get a placeholder id until the server assigns one
    override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    override val displayAs: String = "",
    override val createdAt: String = LocalDateTime.now().toTimestamp(),
    override val updatedAt: String = LocalDateTime.now().toTimestamp(),
    override val editable: Boolean = true,
    override val status: PayableDocumentStatus = PayableDocumentStatus.UNPAID,
    override val type: DocumentType = DocumentType.SALES_INVOICE,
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
    override val deliveryPerformanceDate: String = "",
    override var isCorrected: Boolean = false,
    val originalQuoteId: String = "",
    val migrated: Boolean = false,
    override var voidReason: String = "",
    override val isCis: Boolean? = null,
    override val cisApplicableAmount: Double? = null,
    override val baseCurrencyCisApplicableAmount: Double? = null,
    override val totalAfterCisDeduction: Double? = null,
    override val baseCurrencyAfterCisDeduction: Double? = null,
    override val hasCisLabour: Boolean? = null,
    override val hasCisMaterials: Boolean? = null,
    override val shippingTaxRate: TaxRate? = null,
    override val tntShipping: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
    override val baseCurrencyTntShipping: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
    override val domesticReverseCharge: Boolean = false,
    override val destinationVatRateInUse: Boolean = false,
    override val destinationConsignment: Boolean = false,
) : SalesDocument, Correctable, IVoidable, ICisDocument, DrcDocument, IUseDestinationVat,
    IDestinationConsignment
