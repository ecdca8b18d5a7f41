/*
 * Models a sales quote as an immutable data class whose constructor defaults describe a brand-new
 * pending quote. It is dated today, expires 30 days later, and is valued in a single currency with
 * exchange rate 1.0. A companion helper formats the expiry date for the endDate default, and
 * isEditable derives editability from the quote's status.
 */
package com.zenvonor.accounting.documents.quote.entities

import app.analytics.DateFormatter

import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.IDestinationConsignment
import com.zenvonor.accounting.documents.entities.IUseDestinationVat
import com.zenvonor.accounting.documents.entities.LineItem
import com.zenvonor.accounting.documents.entities.SalesDocument
import com.zenvonor.accounting.documents.entities.TaxAnalysis
import com.zenvonor.accounting.documents.entities.TaxNetTotal
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toTimestamp
import com.zenvonor.accounting.taxes.entities.TaxRate
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.util.UUID

/**
 * The id default swaps the first 8 characters of a random 36-character UUID string for the literal
 * prefix, so the length stays 36. The TaxNetTotal defaults read the earlier currencyCode
 * parameter, so each total shares whatever currency the caller passes. date and endDate each call
 * Document.now() separately.
 */
data class SalesQuoteEstimate(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    override val displayAs: String = "",
    override val createdAt: String = LocalDateTime.now().toTimestamp(),
    override val updatedAt: String = LocalDateTime.now().toTimestamp(),
    override val editable: Boolean = true,
    override val status: QuoteDocumentStatus = QuoteDocumentStatus.PENDING,
    override val type: DocumentType = DocumentType.QUOTE,
    override val currencyCode: String = "",
    override val tnt: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
    override val amountOutstanding: Double = 0.0,
    override val baseCurrencyTnt: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
    override val baseCurrencyAmountOutstanding: Double = 0.0,
    override val currencyCharge: Double = 0.0,
    override val exchangeRate: Double = 1.0,
    override val documentNumber: String = "",
    override val reference: String = "",
    override val date: String = DateFormatter.formatDate(Document.now()),
    override val endDate: String = expiryDateFromDate(Document.now(), 30),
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
    val invoice: SalesInvoice? = null,
    override val shippingTaxRate: TaxRate? = null,
    override val tntShipping: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
    override val baseCurrencyTntShipping: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
    override val domesticReverseCharge: Boolean = false,
    override val destinationVatRateInUse: Boolean = false,
    override val destinationConsignment: Boolean = false
) : SalesDocument, DrcDocument, IUseDestinationVat, IDestinationConsignment {
    // The result comes from status alone, and the editable property is not read here. Every status
    // except CONVERTED, including the default PENDING, returns true.
    fun isEditable() = status != QuoteDocumentStatus.CONVERTED
    // Being in the companion lets the endDate default call this helper while the object is still
    // being constructed.
    companion object {
        // Formats the given date moved forward by expiryDays days.
        fun expiryDateFromDate(date: LocalDate, expiryDays: Int): String {
            // plusDays rolls over month and year ends, and a negative count moves the date
            // backwards. For example, with the default of 30 the result is the given date plus 30
            // days, formatted by DateFormatter.format.
            return DateFormatter.format(date.plusDays(expiryDays.toLong()))
        }
    }
}
