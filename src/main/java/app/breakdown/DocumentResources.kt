package app.breakdown

import android.content.SharedPreferences

import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA

import contacts.AddressRegionRepository
import app.contacts.repository.ContactsRepository
import app.creditnote.repository.PurchaseCreditNoteRepository
import app.documents.DocumentRepository
import app.invoices.data.CorrectiveReasonRepository
import app.invoices.data.PurchaseInvoiceRepository
import app.items.ProductRepository
import app.items.ServiceRepository
import app.ledger.LedgerAccountRepository
import server.Refreshable
import app.tax.model.TaxOptions
import app.taxes.repository.TaxRateRepository

/**
 * Everything one document screen reads: the launch configuration, settings, repositories and
 * derived flags, all backed by one database session. Refreshable supplies refresh and close; close
 * ends the session, so nothing read from it may be used afterwards.
 */
interface DocumentResources : Refreshable {
    val configuration: CreateDocumentIntentData
    val documentType: DocumentType
    val originalDocumentDisplayName: String?
    val attachments: List<RealmAttachment>
    val business: RealmBusiness
    val financialSettings: RealmFinancialSettings
    /**
     * The loaded document, or null when there is none or it has been invalidated since loading.
     */
    val documentIfValid: RealmDocument?
    val documentDisplayName: String
    val documentLookup: DocumentRepository
    val documentRepository: PurchaseInvoiceRepository
    val sequenceRepository: PurchaseCreditNoteRepository
    val itemRepository: LedgerAccountRepository
    val invoiceSettings: RealmInvoiceSettings
    /**
     * The invoice a credit note is raised against; null when the configuration names none.
     */
    val originalDocument: RealmDocument?
    val correctiveReasonRepository: CorrectiveReasonRepository
    val addressRegions: List<Pair<String, String>>
    /**
     * Pairs of id and display name, ready for a picker.
     */
    val correctiveReasons: List<Pair<String, String>>

    /**
     * Always the negation of isEditable in the shown implementation.
     */
    val isReadOnly: Boolean
    val isEditable: Boolean

    val apiSettings: AccountingEdition
    val preferences: SharedPreferences
    val api: DocumentApiService
    val taxProfile: RealmTaxProfileCA
    val contactRepository: ContactsRepository
    val accountRepository: AddressRegionRepository
    val cisRepository : ProductRepository
    val cisTaxRates : ServiceRepository
    val countryCode: Country.Code
    val deliveryAddressSetting: AddressSource
    /**
     * True only where the subscription allows carriage charges for this country and the document
     * is a sales document.
     */
    fun hasCarriageCharge(): Boolean
    val isTaxRegistered: Boolean

    val country: Country

    val taxRateId : String?
    val taxCalculation: TaxOptions
    /**
     * Zero when there is no original document.
     */
    val amountOutstanding: Double
    /**
     * False unless the original document is a sales invoice whose destination VAT rate is not in
     * use.
     */
    val isDestinationVatRateNotInUse: Boolean
    val taxRateRepository: TaxRateRepository
}
