/*
 * Wraps transactions, payments and accounting documents in one sealed type so that a list can hold
 * them together. Each item exposes an id, a date and a timestamp taken from the wrapped object.
 * Because the hierarchy is sealed, the when expressions in toString cover every subclass without
 * an else branch, so adding a subclass requires a new branch there. DocumentItem works out its
 * TransactionTypeEnum from the document's type field, and a text label from the document's runtime
 * class, once at construction.
 */
package app.transactions.list

import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.PurchaseDocument
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.PurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.QuickEntryType
import com.zenvonor.accounting.documents.quickentry.entities.SalesQuickEntry
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.definitions.Dated
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.payment.entities.Payment

/**
 * A transaction, payment or document item that can be used in a transaction list
 */
sealed class ListItem(val itemId: String, override val date: String, val timestamp: String) : Dated {

    /**
     * Joins date and timestamp with no separator; toString appends this after the labelled fields.
     */
    fun formatDateTime(): String = date + timestamp

    override fun toString(): String {
        // Payments have no type field here, so their label comes from payment.isIncome.
        val type = when (this) {
            is TransactionItem -> transaction.type.toString()
            is PaymentItem -> if (payment.isIncome) "Income Payment" else "Expense Payment"
            is DocumentItem -> typeLabel
        }

        val reference = when (this) {
            is TransactionItem -> transaction.title
            is PaymentItem -> payment.reference
            is DocumentItem -> document.documentNumber
        }

        // Produces type(id='reference' date='…', timestamp='…') followed by date and timestamp
        // joined. The id slot holds the title, reference or document number rather than itemId.
        return type + "(id='" + reference +
                "' date='" + date +
                "', timestamp='" + timestamp +
                "') " + formatDateTime()
    }

    /**
     * A [ListItem] for a [Transaction]
     */
    class TransactionItem(val transaction: Transaction) : ListItem(transaction.id, transaction.date, transaction.timestamp)

    /**
     * A [ListItem] for a [Payment]
     */
    class PaymentItem(val payment: Payment, invoiceNames: String, baseCurrency: String) : ListItem(payment.id, payment.date, payment.createdAt)

    /**
     * A [ListItem] for a [Document]
     */
    class DocumentItem(val document: Document) : ListItem(document.id, document.date, document.createdAt) {

        /**
         * Set once in init from the document's runtime class. Construction fails with
         * IllegalArgumentException for any document class not listed there.
         */
        val typeLabel: String
        val transactionType: TransactionTypeEnum

        init {
            // A when used as an expression on the enum with no else must name every DocumentType
            // value, so a new value stops compilation until it is mapped here. QUOTE and
            // SALES_ESTIMATE both map to SALES_QUOTE.
            transactionType = when (document.type) {
                DocumentType.QUOTE, DocumentType.SALES_ESTIMATE -> TransactionTypeEnum.SALES_QUOTE
                DocumentType.SALES_INVOICE -> TransactionTypeEnum.SALES_INVOICE
                DocumentType.SALES_CORRECTIVE_INVOICE -> TransactionTypeEnum.SALES_CORRECTIVE_INVOICE
                DocumentType.SALES_CREDIT_NOTE -> TransactionTypeEnum.SALES_CREDIT_NOTE
                DocumentType.PURCHASE_CREDIT_NOTE -> TransactionTypeEnum.PURCHASE_CREDIT_NOTE
                DocumentType.PURCHASE_INVOICE -> TransactionTypeEnum.PURCHASE_INVOICE
                DocumentType.PURCHASE_CORRECTIVE_INVOICE -> TransactionTypeEnum.PURCHASE_CORRECTIVE_INVOICE
                DocumentType.SALES_INVOICE_QUICK_ENTRY -> TransactionTypeEnum.SALES_INVOICE_QUICK_ENTRY
                DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY -> TransactionTypeEnum.SALES_CREDIT_NOTE_QUICK_ENTRY
                DocumentType.PURCHASE_INVOICE_QUICK_ENTRY -> TransactionTypeEnum.PURCHASE_INVOICE_QUICK_ENTRY
                DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> TransactionTypeEnum.PURCHASE_CREDIT_NOTE_QUICK_ENTRY
            }
            // Branches are checked in order and the first match wins, so a document matching
            // several of these types gets the earlier label. Any PurchaseDocument not caught by an
            // earlier branch is labelled PurchaseInvoice.
            typeLabel = when (document) {
                is SalesQuoteEstimate -> "SalesQuoteEstimate"
                is CorrectiveSalesInvoice -> "CorrectiveSalesInvoice"
                is SalesInvoice -> "SalesInvoice"
                is SalesCreditNote -> "SalesCreditNote"
                is PurchaseCreditNote -> "PurchaseCreditNote"
                is PurchaseDocument -> "PurchaseInvoice"
                is SalesQuickEntry -> "SalesQuickEntry"
                is PurchaseQuickEntry -> "PurchaseQuickEntry"
                is CorrectivePurchaseInvoice -> "CorrectivePurchaseInvoice"
                else -> throw IllegalArgumentException("Unsupported document")
            }
            // The base currency total is read here but not kept
            when (document) {
                is CorrectiveSalesInvoice -> document.baseCurrencyTnt.totalAmount
                is SalesInvoice -> document.baseCurrencyTnt.totalAmount
                is PurchaseInvoice -> document.baseCurrencyTnt.totalAmount
                is SalesCreditNote -> document.baseCurrencyTnt.totalAmount
                is PurchaseCreditNote -> document.baseCurrencyTnt.totalAmount
                is SalesQuickEntry -> when (document.quickEntryType) {
                    // Both quick-entry branches read the same total, so quickEntryType does not
                    // change what is read.
                    QuickEntryType.INVOICE -> document.baseCurrencyTnt.totalAmount
                    else -> document.baseCurrencyTnt.totalAmount
                }
                is PurchaseQuickEntry -> when (document.quickEntryType) {
                    QuickEntryType.INVOICE -> document.baseCurrencyTnt.totalAmount
                    else -> document.baseCurrencyTnt.totalAmount
                }
            }
        }
    }

}
