/*
 * Models a purchase-invoice quick entry as an immutable-by-default data class that fills every
 * `QuickEntry` property with a starting value, so a new unpaid entry can be built by naming only
 * the fields that differ. Only `quickEntryType` has no default, so callers must always pass it,
 * even as null.
 */
package com.zenvonor.accounting.documents.quickentry.entities

import app.analytics.DateFormatter

import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.LineItem
import com.zenvonor.accounting.documents.entities.TaxAnalysis
import com.zenvonor.accounting.documents.entities.TaxNetTotal
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toTimestamp
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import org.threeten.bp.LocalDateTime
import java.util.UUID

/**
 * The default `id` appends `UUID` text from index 8 onward to the eight-character prefix, giving
 * 36 characters with the first dash still at index 8, the same shape as a UUID. Both `TaxNetTotal`
 * defaults read `currencyCode`, which works because it is declared earlier, so an explicit
 * currency also flows into them. `createdAt` and `updatedAt` each call `now()` separately and may
 * differ slightly. `date` and `endDate` both default to the current date.
 */
data class PurchaseQuickEntry(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    override val displayAs: String = "",
    override val createdAt: String = LocalDateTime.now().toTimestamp(),
    override val updatedAt: String = LocalDateTime.now().toTimestamp(),
    override val editable: Boolean = true,
    override val status: PayableDocumentStatus = PayableDocumentStatus.UNPAID,
    override val type: DocumentType = DocumentType.PURCHASE_INVOICE_QUICK_ENTRY,
    override val currencyCode: String = "",
    override var tnt: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
    override var amountOutstanding: Double = 0.0,
    override var baseCurrencyTnt: TaxNetTotal = TaxNetTotal(currencyCode = currencyCode),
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
    override var quickEntryType: QuickEntryType?,
    override var details: String = "",
    override var taxRate: TaxRate? = null,
    override var ledgerAccount: LedgerAccount? = null
) : QuickEntry
