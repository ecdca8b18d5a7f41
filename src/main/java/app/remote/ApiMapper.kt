/*
 * Declares suspend conversions from the app's domain entities to their Api* counterparts, plus a
 * few actions on documents. Many converters take a detailed flag. The invoice settings, contact
 * allocation, financial settings and stock adjustment converters accept nullable input. Some
 * domain types feed more than one converter, so the method a caller picks decides the target type
 * rather than the input. Transaction becomes a bank deposit, bank transfer or other payment
 * depending on the method used.
 */
package app.remote

import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.account.entities.ApiBankAccount
import com.zenvonor.accounting.attachments.entities.ApiAttachment
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.creditnote.entities.ApiPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.ApiSalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.email.entities.ApiEmail
import com.zenvonor.accounting.documents.email.entities.Email
import com.zenvonor.accounting.documents.entities.ApiDocument
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quote.entities.ApiSalesEstimate
import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.preferences.entities.ApiKeyValue
import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.ApiService
import com.zenvonor.accounting.productservice.entities.ApiStockAdjustment
import com.zenvonor.accounting.productservice.entities.ApiStockItem
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.profile.entities.ApiBusiness
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.ApiBusinessSettings
import com.zenvonor.accounting.settings.entities.ApiFinancialSettings
import com.zenvonor.accounting.settings.entities.ApiInvoiceSettings
import com.zenvonor.accounting.settings.entities.BusinessSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.taxes.entities.ApiTaxProfile
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.ApiBankDeposit
import com.zenvonor.accounting.transactions.entities.ApiBankTransfer
import com.zenvonor.accounting.transactions.entities.ApiOtherPayment
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.payment.entities.ApiContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.ApiTalreLia
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.TalreLia

/**
 * All members suspend. Results are Api* types or a list of them, except that removeEntity,
 * deleteDraft, draftToUnpaid and voidDocument return Unit and loadKeyValue returns a nullable
 * ApiKeyValue.
 */
interface ApiMapper {

    suspend fun convertDocument(document: Document): ApiDocument

    suspend fun convertEmail(email: Email): ApiEmail

    /**
     * No default value is declared for detailed here or in any other converter, so each call must
     * pass it explicitly.
     */
    suspend fun convertBankAccount(document: Account, detailed: Boolean): ApiBankAccount

    suspend fun convertContact(document: Contact, detailed: Boolean): ApiContact

    /**
     * convertSalesQuote and convertSalesEstimate take the same SalesQuoteEstimate, so the caller
     * must choose which Api type to build.
     */
    suspend fun convertSalesQuote(document: SalesQuoteEstimate, detailed: Boolean): ApiSalesQuote

    suspend fun convertSalesEstimate(document: SalesQuoteEstimate, detailed: Boolean): ApiSalesEstimate

    suspend fun convertSalesInvoice(document: SalesInvoice, detailed: Boolean): ApiSalesInvoice

    /**
     * convertBankDeposit, convertBankTransfer and convertOtherPayment all start from a Transaction
     * and take no detailed flag.
     */
    suspend fun convertBankDeposit(document: Transaction): ApiBankDeposit

    suspend fun convertBankTransfer(document: Transaction): ApiBankTransfer

    suspend fun convertPurchaseInvoice(document: PurchaseInvoice, detailed: Boolean): ApiPurchaseInvoice

    suspend fun convertCorrectiveSalesInvoice(document: CorrectiveSalesInvoice, detailed: Boolean): ApiCorrectiveSalesInvoice

    suspend fun convertCorrectivePurchaseInvoice(document: CorrectivePurchaseInvoice, detailed: Boolean): ApiCorrectivePurchaseInvoice

    suspend fun convertOtherPayment(document: Transaction): ApiOtherPayment

    /**
     * salesInvoiceId is nullable, unlike the non-null SalesInvoice that
     * AccountingStore.addSalesCreditNoteForInvoice requires.
     */
    suspend fun convertSalesCreditNote(
        document: SalesCreditNote,
        salesInvoiceId: String?, detailed: Boolean
    ): ApiSalesCreditNote

    /**
     * purchaseInvoiceId is nullable as well, so a PurchaseCreditNote can be converted without
     * naming a purchase invoice.
     */
    suspend fun convertPurchaseCreditNote(
        document: PurchaseCreditNote,
        purchaseInvoiceId: String?, detailed: Boolean
    ): ApiPurchaseCreditNote

    suspend fun convertTalreLia(document: TalreLia, detailed: Boolean): ApiTalreLia

    suspend fun convertBusiness(document: Business, detailed: Boolean): ApiBusiness

    suspend fun convertBusinessSettings(document: BusinessSettings): ApiBusinessSettings

    /**
     * Returns a List, so one TaxProfileCA can yield zero or more ApiTaxProfile entries.
     */
    suspend fun listTaxProfiles(taxProfile: TaxProfileCA): List<ApiTaxProfile>

    /**
     * Both the input and the result may be null, so callers must handle a null ApiInvoiceSettings.
     */
    suspend fun convertInvoiceSettings(document: InvoiceSettings?): ApiInvoiceSettings?

    suspend fun convertTaxRate(document: TaxRate, detailed: Boolean): ApiTaxRate

    suspend fun convertAttachment(document: Attachment, detailed: Boolean): ApiAttachment

    /**
     * Like convertInvoiceSettings, this accepts null and may return null.
     */
    suspend fun convertContactAllocation(
        document: ContactAllocation?,
        detailed: Boolean
    ): ApiContactAllocation?

    suspend fun convertFinancialSettings(
        document: FinancialSettings?,
        usageId: String?, meaId: String?
    ): ApiFinancialSettings

    /**
     * A Product also feeds convertStockItem, so the same entity can produce either an ApiProduct
     * or an ApiStockItem.
     */
    suspend fun convertProduct(document: Product, detailed: Boolean): ApiProduct

    /**
     * Service has a single target, ApiService, and takes the detailed flag.
     */
    suspend fun convertService(document: Service, detailed: Boolean): ApiService

    suspend fun convertStockItem(document: Product, detailed: Boolean): ApiStockItem

    /**
     * Accepts a null StockMovement yet declares a non-null ApiStockAdjustment result.
     */
    suspend fun convertStockAdjustment(document: StockMovement?): ApiStockAdjustment

    /**
     * Takes no input. Its nullable result means callers must handle the case where no ApiKeyValue
     * comes back.
     */
    suspend fun loadKeyValue(): ApiKeyValue?

    suspend fun <T : Dto> removeEntity(dto: T?)

    /**
     * draftId may be null here, while AccountingStore.deleteDraft requires a non-null id.
     */
    suspend fun deleteDraft(draftId: String?, documentType: DocumentType)

    /**
     * Returns Unit, whereas AccountingStore.draftToUnpaid returns a Document.
     */
    suspend fun draftToUnpaid(document: Document)

    /**
     * Has the same parameters as AccountingStore.voidDocument, including the nullable reason.
     */
    suspend fun voidDocument(document: Document, reason: String?)

}
