/*
 * Builds every resource a document screen needs from one Realm instance opened at construction:
 * each repository wraps it, and the settings, the document, its attachments, lookup lists and the
 * original invoice are read once, up front. Most values are therefore snapshots; only
 * documentIfValid, isTaxRegistered and hasCarriageCharge are re-read on each access. refresh
 * brings the instance up to date and close releases it, after which the Realm objects held here
 * can no longer be read.
 */
package app.breakdown

import android.content.SharedPreferences

import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.settings.entities.DefaultDeliveryAddress
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import com.zenvonor.accounting.synchronization.entities.SyncStatus

import app.settings.FinancialSettingsRepository

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.isValid

import api.impl.SubscriptionAvailability
import app.attachments.data.RealmAttachmentRepository
import business.BusinessRepository
import app.contacts.repository.RealmContactsRepository
import app.regions.RealmAddressRegionRepository
import app.creditnote.repository.RealmPurchaseCreditNoteRepository
import app.documents.RealmDocumentRepository
import app.invoices.data.RealmCorrectiveReasonRepository
import app.invoices.data.RealmPurchaseInvoiceRepository
import app.items.ProductRepositoryImpl
import app.items.ServiceRateTypeRepository
import app.items.ServiceRepositoryImpl
import app.ledger.LedgerAccountRepositoryImpl
import app.money.TaxOptionsFactory
import settings.realm.RealmInvoiceSettingsRepository
import settings.realm.SubscriptionRepository
import app.subscription.SubscriptionTypes
import app.taxes.repository.RealmTaxRateRepository

/**
 * The object owns the Realm instance it opens by default, and close() closes it even when a caller
 * passed its own.
 */
class DocumentResourcesImpl(
    config: RealmConfiguration,
    id: String,
    documentType: DocumentType,
    override val api: DocumentApiService,
    override val country: Country,
    override val isEditable: Boolean,
    override val configuration: CreateDocumentIntentData,
    override val preferences: SharedPreferences,
    private val realm: Realm = Realm.getInstance(config),
) :
    DocumentResources {

    override val countryCode = country.countryCode()
    override val isReadOnly: Boolean = !isEditable
    /**
     * Taken from the configuration rather than the constructor argument; the provider passes the
     * same configuration's type for both, so they agree when built there.
     */
    override val documentType: DocumentType = configuration.documentType
    override val financialSettings = FinancialSettingsRepository(realm).financialSettings
    /**
     * A business must be stored: the !! throws a NullPointerException during construction
     * otherwise.
     */
    override val business = BusinessRepository(realm).business!!
    override val taxRateRepository = RealmTaxRateRepository(realm)
    override val documentLookup = RealmDocumentRepository(realm)
    override val documentRepository = RealmPurchaseInvoiceRepository(realm)
    override val sequenceRepository = RealmPurchaseCreditNoteRepository(realm)
    override val contactRepository = RealmContactsRepository(realm)
    override val itemRepository = LedgerAccountRepositoryImpl(realm)
    override val correctiveReasonRepository = RealmCorrectiveReasonRepository(realm)
    override val invoiceSettings = RealmInvoiceSettingsRepository(realm).getInvoiceSettings()
    override val accountRepository = RealmAddressRegionRepository(realm)
    override val taxProfile = ServiceRateTypeRepository(realm, 2).findTaxProfile()
    override val cisRepository = ProductRepositoryImpl(realm)
    override val cisTaxRates = ServiceRepositoryImpl(realm)
    /**
     * Looked up once by the constructor's id and type; when nothing matches it is null, which
     * leaves documentDisplayName empty.
     */
    private val document = documentLookup.findDocumentById(id, documentType)

    // Attachments of this document, leaving out those waiting to be deleted
    override val attachments = RealmAttachmentRepository(realm).realm.where(RealmAttachment::class.java)
        .equalTo("contextId", id)
        .equalTo("contextTypeId", configuration.documentType.attachmentsContextTypeId ?: "")
        .notEqualTo("sync", SyncStatus.NEEDS_SYNC_DELETE.statusCode)
        .findAll()

    override val documentDisplayName: String = document?.displayAs.orEmpty()

    /**
     * Regions of this country as id and display text, with a missing display text turned into an
     * empty string.
     */
    override val addressRegions = accountRepository.findAddressRegions(countryCode.name)
        .map { it.id to it.displayAs.orEmpty() }

    override val correctiveReasons = correctiveReasonRepository.getAll().map { it.id to it.displayAs }

    /**
     * The subscription is found by the business id, and its service name is parsed into the
     * edition used by the carriage check below.
     */
    override val apiSettings = SubscriptionTypes.parseSubscriptionType(
        SubscriptionRepository(realm).findSubscriptionById(business.id).serviceName,
    )

    /**
     * Chosen from the country, the document type and the tax registration as it stood at
     * construction.
     */
    override val taxCalculation = TaxOptionsFactory.forDocumentType(countryCode, documentType, financialSettings.isTaxRegistered)

    /**
     * Null when those settings carry no tax rate.
     */
    override val taxRateId = ServiceRateTypeRepository(realm, 1).findCisSettings().taxRate?.id

    /**
     * Set only when the configuration carries creditNoteInvoiceId; a purchase document type looks
     * that id up as a PURCHASE_INVOICE, any other type as a SALES_INVOICE.
     */
    override val originalDocument = configuration.creditNoteInvoiceId?.let {
        if (documentType.isPurchase()) {
            documentLookup.findDocumentById(it, DocumentType.PURCHASE_INVOICE)
        } else {
            documentLookup.findDocumentById(it, DocumentType.SALES_INVOICE)
        }
    }

    override val originalDocumentDisplayName = originalDocument?.displayAs.orEmpty()
    override val amountOutstanding = originalDocument?.amountOutstanding ?: 0.0
    /**
     * True only when the original is a sales invoice whose destinationVatRateInUse is false; a
     * purchase invoice or no original gives false.
     */
    override val isDestinationVatRateNotInUse = (originalDocument as? RealmSalesInvoice)?.let {
        !it.destinationVatRateInUse
    } ?: false

    /**
     * The stored choice is parsed by enum name, and valueOf throws for a name that isn't a
     * constant; with no stored choice the invoice address is used, giving SAME_AS_DOCUMENT.
     */
    override val deliveryAddressSetting = invoiceSettings.printContactDetails?.defaultDeliveryAddress?.let {
        DefaultDeliveryAddress.valueOf(it).toDeliveryAddressSetting()
    } ?: DefaultDeliveryAddress.INVOICE_ADDRESS.toDeliveryAddressSetting()

    /**
     * Needs both the subscription feature for this country and a sales document type; a purchase
     * type returns false even when the feature is allowed.
     */
    override fun hasCarriageCharge() =
        SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.CARRIAGE, apiSettings, countryCode) && configuration.documentType.isSales()

    /**
     * Read from the settings object on each access instead of copied at construction.
     */
    override val isTaxRegistered: Boolean
        get() = financialSettings.isTaxRegistered

    /**
     * Rechecked on each read, since a Realm object turns invalid once it is deleted or its
     * instance is closed.
     */
    override val documentIfValid
        get() = if (document != null && document.isValid()) document else null

    override fun close() {
        realm.close()
    }

    /**
     * Updates the instance to the latest stored state; values computed at construction, such as
     * documentDisplayName or amountOutstanding, are not recomputed.
     */
    override fun refresh() {
        realm.refresh()
    }
}

/** The business's default delivery address choice, as the document form's address source. */
private fun DefaultDeliveryAddress.toDeliveryAddressSetting(): AddressSource = when (this) {
    // The when is exhaustive, so adding a constant to DefaultDeliveryAddress breaks compilation
    // here until a branch is added.
    DefaultDeliveryAddress.INVOICE_ADDRESS -> AddressSource.SAME_AS_DOCUMENT
    DefaultDeliveryAddress.CONTACT_DELIVERY_ADDRESS -> AddressSource.CONTACT_DELIVERY
}
