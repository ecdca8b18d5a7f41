/*
 * Holds a purchase invoice's data as one immutable-by-default record, with a default for every
 * field, so a new invoice can be built from nothing or from partial values. It implements
 * PurchaseDocument, Correctable, ICisDocument, PostponedAccountingDocument and DrcDocument by
 * overriding their properties as constructor parameters. Changes go through the data-class copy or
 * the few var properties. Because defaults are evaluated left to right, later defaults may depend
 * on earlier parameters.
 */
package com.zenvonor.accounting.documents.invoices.entities

import org.threeten.bp.LocalDateTime

import app.analytics.DateFormatter

import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.LineItem
import com.zenvonor.accounting.documents.entities.PostponedAccountingDocument
import com.zenvonor.accounting.documents.entities.PurchaseDocument
import com.zenvonor.accounting.documents.entities.SalesDocument
import com.zenvonor.accounting.documents.entities.TaxAnalysis
import com.zenvonor.accounting.documents.entities.TaxNetTotal
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toTimestamp
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import java.util.UUID

/**
 * The default id joins "fakefake" with the UUID string from index 8 onward, so its length stays 36
 * (8 + 28) and it begins "fakefake-". tnt and baseCurrencyTnt take whatever currencyCode was
 * passed, because that parameter comes earlier. createdAt and updatedAt each call now()
 * separately, so their defaults may differ slightly. The default endDate passes 30 to
 * SalesDocument.dueDateFromDate. The default status is PAID and exchangeRate is 1.0. Only migrated
 * lacks override. Mutating a var property such as sync or documentLines changes equals and
 * hashCode.
 */
data class PurchaseInvoice(
  override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
  override var sync: SyncStatus = SyncStatus.getDefault(),
  override val displayAs: String = "",
  override val createdAt: String = LocalDateTime.now().toTimestamp(),
  override val updatedAt: String = LocalDateTime.now().toTimestamp(),
  override val editable: Boolean = true,
  override val status: PayableDocumentStatus = PayableDocumentStatus.PAID,
  override val type: DocumentType = DocumentType.PURCHASE_INVOICE,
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
  override val vendorReference: String = "",
  override val importer: Boolean = false,
  override var postponedAccounting: Boolean = false,
  override var vatExemptConsignment: Boolean = false,
  override var isCorrected: Boolean = false,
  val migrated: Boolean = false,
  override var disputed: Boolean = false,
  override val taxAddressRegionId: String = "",
  override val isCis: Boolean? = null,
  override val cisApplicableAmount: Double? = null,
  override val baseCurrencyCisApplicableAmount: Double? = null,
  override val totalAfterCisDeduction: Double? = null,
  override val baseCurrencyAfterCisDeduction: Double? = null,
  override val hasCisLabour: Boolean? = null,
  override val hasCisMaterials: Boolean? = null,
  override val domesticReverseCharge: Boolean = false,
) :
  PurchaseDocument,
  Correctable,
  ICisDocument,
  PostponedAccountingDocument,
  DrcDocument
