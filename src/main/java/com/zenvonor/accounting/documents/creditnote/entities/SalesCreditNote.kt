/*
 * Models a sales credit note as a data class whose constructor gives every field a default, so a
 * note can be built with no arguments and then adjusted through copy. It extends CreditNote and
 * meets the sales, voiding, CIS, domestic reverse charge, destination VAT and consignment
 * contracts by overriding their properties as constructor parameters. Fields such as id, sync,
 * documentLines, the addresses, sent, voidReason and the outstanding amounts are var and can
 * change in place, while the rest change only through copy. Defaults are computed afresh for each
 * instance.
 */
package com.zenvonor.accounting.documents.creditnote.entities

import org.threeten.bp.LocalDateTime

import app.analytics.DateFormatter

import java.util.UUID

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
import com.zenvonor.accounting.documents.invoices.entities.ICisDocument
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toTimestamp
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus

/**
 * Parameter defaults are evaluated left to right, so tnt, baseCurrencyTnt, tntShipping and
 * baseCurrencyTntShipping take whatever currencyCode the caller passed, or the empty default. The
 * id default joins the text fakefake with the UUID string from index 8 on. A 36-character UUID
 * loses its first eight characters, leaving 28 that begin with a hyphen, so the id is 36
 * characters long. Because that id is random and data class equality compares every constructor
 * field, two notes built with all defaults are never equal. originalInvoiceDate is the only field
 * not overriding an inherited property.
 */
data class SalesCreditNote(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    override val displayAs: String = "",
    override val createdAt: String = LocalDateTime.now().toTimestamp(),
    override val updatedAt: String = LocalDateTime.now().toTimestamp(),
    override val editable: Boolean = true,
    override val status: PayableDocumentStatus = PayableDocumentStatus.UNPAID,
    override val type: DocumentType = DocumentType.SALES_CREDIT_NOTE,
    override val currencyCode: String = "",
    override val tnt: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
    override var amountOutstanding: Double = 0.0,
    override val baseCurrencyTnt: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
    override var baseCurrencyAmountOutstanding: Double = 0.0,
    override val currencyCharge: Double = 0.0,
    override val exchangeRate: Double = 1.0,
    override val documentNumber: String = "",
    override val reference: String = "",
    override val date: String = DateFormatter.toDateString(Document.now()),
    override val endDate: String = DateFormatter.toDateString(Document.now()),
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
    val originalInvoiceDate: String = DateFormatter.toDateString(Document.now()),
    override val domesticReverseCharge: Boolean = false,
    override val isAttachedCreditNote: Boolean = false,
    override val attachedInvoiceId: String? = null,
    override val destinationVatRateInUse: Boolean = false,
    override val destinationConsignment: Boolean = false
) : CreditNote(), SalesDocument, IVoidable, ICisDocument, DrcDocument, IUseDestinationVat, IDestinationConsignment
{

    // Returns the editable property, regardless of the status.
    fun isEditable(): Boolean {
        // editable is a val fixed at construction, so changing it needs copy(editable = ...), and
        // that copy leaves status unchanged.
        return editable
    }
}
