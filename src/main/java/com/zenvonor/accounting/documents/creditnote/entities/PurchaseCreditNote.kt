/*
 * Holds a purchase credit note as one immutable-by-default record that can be built entirely from
 * defaults. It inherits from CreditNote and implements PurchaseDocument, ICisDocument,
 * PostponedAccountingDocument and DrcDocument by overriding their properties in the constructor.
 * Timestamps and dates are taken from the clock when an instance is created, so two instances
 * built at different moments differ even when every other field is left at its default.
 */
package com.zenvonor.accounting.documents.creditnote.entities

import org.threeten.bp.LocalDateTime
import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.LineItem
import com.zenvonor.accounting.documents.entities.PostponedAccountingDocument
import com.zenvonor.accounting.documents.entities.PurchaseDocument
import com.zenvonor.accounting.documents.entities.TaxAnalysis
import com.zenvonor.accounting.documents.entities.TaxNetTotal
import com.zenvonor.accounting.documents.invoices.entities.ICisDocument
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toTimestamp
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import app.analytics.DateFormatter
import java.util.UUID

/**
 * Kotlin default arguments may read earlier parameters, so tnt and baseCurrencyTnt take whatever
 * currencyCode was passed rather than an empty one. The default id keeps a UUID's 36-character
 * length: substring(8) drops the first eight hex digits and keeps the leading dash, and the
 * eight-letter prefix fills their place. Because this is a data class, every constructor property,
 * including the var ones such as amountOutstanding, sent and disputed, feeds equals and hashCode.
 * Changing one of those vars while the instance sits in a hash-based collection therefore breaks
 * lookups. The CIS fields default to null rather than false or zero. originalInvoiceDate is the
 * only property here that overrides nothing.
 */
data class PurchaseCreditNote(
    override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    override val displayAs: String = "",
    override val createdAt: String = LocalDateTime.now().toTimestamp(),
    override val updatedAt: String = LocalDateTime.now().toTimestamp(),
    override val editable: Boolean = true,
    override val status: PayableDocumentStatus = PayableDocumentStatus.UNPAID,
    override val type: DocumentType = DocumentType.PURCHASE_CREDIT_NOTE,
    override val currencyCode: String = "",
    override val tnt: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
    override var amountOutstanding: Double = 0.0,
    override val baseCurrencyTnt: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
    override var baseCurrencyAmountOutstanding: Double = 0.0,
    override val currencyCharge: Double = 0.0,
    override val exchangeRate: Double = 1.0,
    override val documentNumber: String = "",
    override val reference: String = "",
    override val date: String = DateFormatter.formatDate(Document.now()),
    override val endDate: String = DateFormatter.formatDate(Document.now()),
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
    override val isCis: Boolean? = null,
    override val cisApplicableAmount: Double? = null,
    override val baseCurrencyCisApplicableAmount: Double? = null,
    override val totalAfterCisDeduction: Double? = null,
    override val baseCurrencyAfterCisDeduction: Double? = null,
    override val hasCisLabour: Boolean? = null,
    override val hasCisMaterials: Boolean? = null,
    override var postponedAccounting: Boolean = false,
    override var vatExemptConsignment: Boolean = false,
    override var disputed: Boolean = false,
    override val taxAddressRegionId: String = "",
    val originalInvoiceDate: String = DateFormatter.formatDate(Document.now()),
    override val domesticReverseCharge: Boolean = false,
    override val isAttachedCreditNote: Boolean = false,
    override val attachedInvoiceId: String? = null,
) : CreditNote(), PurchaseDocument, ICisDocument, PostponedAccountingDocument, DrcDocument
