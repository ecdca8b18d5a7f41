/*
 * Declares the suspend contract that takes the app's accounting entities and returns a value of
 * the same type for each save. Most entity saves take an isNew flag. The settings, tax profile and
 * stock movement saves take none. Deletes return Unit, while the document-state calls
 * (draftToUnpaid, email, sentStatus) return a Document. The pending* and mobileUserPreference
 * calls take no arguments and return Unit, so any effect they have is not visible in their
 * results. SaveCallback offers a non-suspending way to report the outcome for a Dto.
 */
package app.remote

import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.entities.UserFile
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.email.entities.Email
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.BusinessSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.TalreLia

/**
 * Every member is a suspend function, so calls must come from a coroutine or another suspend
 * function.
 */
interface AccountingStore {

    /**
     * Pairs a credit note with a full PurchaseInvoice object, whereas purchaseCreditNote takes
     * only a nullable creditNoteId string.
     */
    suspend fun addPurchaseCreditNoteForInvoice(
        creditNote: PurchaseCreditNote,
        invoice: PurchaseInvoice
    ): PurchaseCreditNote

    /**
     * Sales counterpart of addPurchaseCreditNoteForInvoice, pairing a SalesCreditNote with a
     * SalesInvoice.
     */
    suspend fun addSalesCreditNoteForInvoice(
        creditNote: SalesCreditNote,
        invoice: SalesInvoice
    ): SalesCreditNote

    suspend fun talreLia(payment: TalreLia, isNew: Boolean): TalreLia

    suspend fun business(business: Business, isNew: Boolean): Business

    /**
     * Has no isNew flag, unlike most entity saves; taxProfile, invoiceSettings, financialSettings
     * and stockMovement follow the same shape.
     */
    suspend fun businessSettings(settings: BusinessSettings): BusinessSettings

    suspend fun taxProfile(settings: TaxProfileCA): TaxProfileCA

    suspend fun invoiceSettings(settings: InvoiceSettings): InvoiceSettings

    suspend fun contact(contact: Contact, isNew: Boolean): Contact

    suspend fun account(account: Account, isNew: Boolean): Account

    suspend fun transaction(transaction: Transaction, isNew: Boolean): Transaction

    suspend fun salesInvoice(invoice: SalesInvoice, isNew: Boolean): SalesInvoice

    /**
     * creditNoteId is nullable, so callers may pass null alongside the SalesCreditNote and isNew.
     */
    suspend fun salesCreditNote(
        creditNote: SalesCreditNote,
        creditNoteId: String?,
        isNew: Boolean
    ): SalesCreditNote

    suspend fun correctiveSalesInvoice(
        invoice: CorrectiveSalesInvoice, isNew: Boolean
    ): CorrectiveSalesInvoice

    suspend fun correctivePurchaseInvoice(
        invoice: CorrectivePurchaseInvoice, isNew: Boolean
    ): CorrectivePurchaseInvoice

    suspend fun purchaseCreditNote(
        creditNote: PurchaseCreditNote,
        creditNoteId: String?,
        isNew: Boolean
    ): PurchaseCreditNote

    suspend fun purchaseInvoice(invoice: PurchaseInvoice, isNew: Boolean): PurchaseInvoice

    suspend fun salesQuoteEstimate(estimate: SalesQuoteEstimate, isNew: Boolean): SalesQuoteEstimate

    suspend fun attachment(attachment: Attachment, isNew: Boolean): Attachment

    suspend fun product(product: Product, isNew: Boolean): Product

    suspend fun service(service: Service, isNew: Boolean): Service

    suspend fun contactAllocation(allocation: ContactAllocation, isNew: Boolean): ContactAllocation

    suspend fun taxRate(taxRate: TaxRate, isNew: Boolean): TaxRate

    suspend fun financialSettings(financialSettings: FinancialSettings): FinancialSettings

    suspend fun stockMovement(stockMovement: StockMovement): StockMovement

    /**
     * Each delete takes the whole entity except deleteDraft, which takes a String id plus a
     * DocumentType.
     */
    suspend fun deleteTalreLia(talreLia: TalreLia)

    suspend fun deleteContact(contact: Contact)

    suspend fun deleteAttachment(attachment: Attachment)

    suspend fun deleteProduct(product: Product)

    suspend fun deleteService(service: Service)

    suspend fun deleteTaxRate(taxRate: TaxRate)

    suspend fun deleteTransaction(transaction: Transaction)

    suspend fun deleteCorrectivePurchaseInvoice(invoice: CorrectivePurchaseInvoice)

    suspend fun deletePurchaseCreditNote(creditNote: PurchaseCreditNote)

    suspend fun deleteAccount(account: Account)

    /**
     * The DocumentType travels with the id because the id alone is typed only as String.
     */
    suspend fun deleteDraft(draftId: String, documentType: DocumentType)

    suspend fun deleteLocalQuoteEstimate(estimate: SalesQuoteEstimate)

    /**
     * Unlike the deletes, this returns a Document, so callers receive a value back after the
     * change.
     */
    suspend fun draftToUnpaid(document: Document): Document

    /**
     * reason is nullable, so a void can be requested without one; nothing is returned.
     */
    suspend fun voidDocument(document: Document, reason: String?)

    /**
     * Takes the Email together with the Document it goes with and returns a Document.
     */
    suspend fun email(email: Email, document: Document): Document

    suspend fun sentStatus(document: Document): Document

    /**
     * The only member that reports its outcome as a Boolean; the document is named by documentId
     * rather than passed as an entity.
     */
    suspend fun file(file: UserFile, documentId: String): Boolean

    /**
     * These three calls take no input and return Unit, so callers get no result value from them.
     */
    suspend fun pendingTransactions()

    suspend fun pendingAttachments()

    suspend fun mobileUserPreference()

    /**
     * Nested callback for code that cannot suspend.
     */
    interface SaveCallback {
        // On failure the Dto is non-null and comes with the Exception, whereas onSuccess accepts a
        // null result.
        fun onFailure(result: Dto, e: Exception)

        fun onSuccess(result: Dto?)
    }
}
