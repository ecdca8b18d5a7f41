/*
 * Pushes locally stored accounting records to the remote v3 API and applies server-side actions to
 * documents. Each convert method turns one local entity into JSON with toJson, then sends it
 * through callServer: a create when increase is true, an update by the entity id otherwise. The
 * country, edition and tax flags passed to toJson come from the constructor and from the business
 * and financial-settings suppliers, read at the moment of the call. Deletes, voids, draft deletes
 * and draft-to-unpaid changes map a type to a resource name or endpoint. The last three accept a
 * 404 so that synchronization continues. Canadian tax profiles are read, patched only where they
 * differ, and read again.
 */
package app.sync2

import accounting.sync.AccountingServiceCaller
import accounting.sync.retryIO
import android.util.Log
import app.analytics2.AnalyticsTracker
import app.remote.ApiMapper
import auth.TokenManager
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.account.entities.ApiBankAccount
import com.zenvonor.accounting.account.entities.toJson
import com.zenvonor.accounting.api.service.AccountingApiV3Service
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.attachments.entities.ApiAttachment
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.toJson
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.creditnote.entities.ApiPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.ApiSalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.toJson
import com.zenvonor.accounting.documents.email.entities.ApiEmail
import com.zenvonor.accounting.documents.email.entities.Email
import com.zenvonor.accounting.documents.email.entities.toJson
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
import com.zenvonor.accounting.documents.invoices.entities.toJson
import com.zenvonor.accounting.documents.quote.entities.ApiSalesEstimate
import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.documents.quote.entities.toJson
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.preferences.entities.ApiKeyValue
import com.zenvonor.accounting.preferences.entities.KeyValue
import com.zenvonor.accounting.preferences.entities.toJson
import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.ApiService
import com.zenvonor.accounting.productservice.entities.ApiStockAdjustment
import com.zenvonor.accounting.productservice.entities.ApiStockItem
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.productservice.entities.toJson
import com.zenvonor.accounting.profile.entities.ApiBusiness
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.toJson
import com.zenvonor.accounting.settings.entities.ApiBusinessSettings
import com.zenvonor.accounting.settings.entities.ApiFinancialSettings
import com.zenvonor.accounting.settings.entities.ApiInvoiceSettings
import com.zenvonor.accounting.settings.entities.BusinessSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.settings.entities.toJson
import com.zenvonor.accounting.synchronization.StockMovementException
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.ApiTaxProfile
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import com.zenvonor.accounting.taxes.entities.TaxProfileUpdate
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.taxes.entities.TaxScheme
import com.zenvonor.accounting.taxes.entities.toJson
import com.zenvonor.accounting.taxes.entities.toUpdateJson
import com.zenvonor.accounting.transactions.entities.ApiBankDeposit
import com.zenvonor.accounting.transactions.entities.ApiBankTransfer
import com.zenvonor.accounting.transactions.entities.ApiOtherPayment
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.toJson
import com.zenvonor.accounting.transactions.payment.entities.ApiContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.ApiTalreLia
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.toJson
import json.JsonBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Keeps no mutable state of its own. Business and settings come from the supplied lambdas on every
 * access, so each upload sees whatever is stored at that moment. Two service instances are taken;
 * only loadKeyValue uses longTimeoutApiV3Service, and every other request here goes through
 * apiV3Service. The token manager and analytics tracker are handed to the AccountingServiceCaller
 * superclass.
 */
class AccountingUploader(
    private val countryCode: Country.Code,
    private val country: Country?,
    private val businessOf: () -> Business,
    private val settingsOf: () -> FinancialSettings?,
    internal val apiV3Service: AccountingApiV3Service,
    internal val longTimeoutApiV3Service: AccountingApiV3Service,
    private val edition: AccountingEdition?,
    tokenManager: TokenManager,
    private val useEmptyJson: Boolean,
    private val analytics: AnalyticsTracker
) : AccountingServiceCaller(tokenManager, analytics), ApiMapper {

    /** The stored business, read when an upload needs it (there is none before the first download). */
    private val business: Business get() = businessOf()

    /**
     * A business counts as tax registered only when the flag is set and its scheme is not
     * NOT_REGISTERED; with no settings it defaults to false. The stored settings are read when an
     * upload needs them (there are none before the first download).
     */
    private val taxRegistered get() = settingsOf()?.let { it.taxRegistered && it.taxScheme?.id != TaxScheme.NOT_REGISTERED }
        ?: false
    /**
     * Destination VAT flag from the stored settings, read again on each access and false when no
     * settings exist. It is passed into the service JSON and the sales document JSON.
     */
    private val destinationVat get() = settingsOf()?.destinationVat ?: false

    //region Delete entities

    override suspend fun <T : Dto> removeEntity(entity: T?) = when (entity) {
        is Transaction -> when (entity.type) {
            // The transaction type code picks the resource. Codes 0 and 1 both go to
            // other_payments, 2 to bank_transfers and 3 to bank_deposits. Any other code sends
            // nothing and returns normally, so the caller gets no error. Entity classes not listed
            // below, and a null entity, reach the last branch and throw
            // UnsupportedOperationException.
            0, 1 -> deleteEntity("other_payments", entity.id)
            2 -> deleteEntity("bank_transfers", entity.id)
            3 -> deleteEntity("bank_deposits", entity.id)
            else -> {
                // Do nothing
            }
        }
        is Attachment -> deleteEntity("attachments", entity.id)
        is Account -> deleteEntity("bank_accounts", entity.id)
        is Contact -> deleteEntity("contacts", entity.id)
        is TaxRate -> deleteEntity("tax_rates", entity.id)
        is Product -> deleteEntity("products", entity.id)
        is Service -> deleteEntity("services", entity.id)
        is TalreLia -> deleteEntity("contact_payments", entity.id)
        is PurchaseCreditNote -> deleteEntity("purchase_credit_notes", entity.id)
        is CorrectivePurchaseInvoice -> deleteEntity("purchase_corrective_invoices", entity.id)
        else -> throw UnsupportedOperationException("Deleting class of type ${entity?.javaClass?.simpleName} is not supported.")
    }

    /**
     * Shared delete path for removeEntity. The resource name and id are passed to the service's
     * generic deleteEntity, with retryIO inside callServer. It returns Unit, so whatever the
     * server answers is not inspected here.
     */
    private suspend fun deleteEntity(resource: String, entityId: String) {
        Log.d("e", "Delete $resource (id=$entityId)")
        callServer {
            retryIO {
                apiV3Service.deleteEntity(resource, entityId)
            }
        }
    }

    //endregion

    //region Upload/Update entities

    override suspend fun convertInvoiceSettings(entity: InvoiceSettings?): ApiInvoiceSettings? = entity?.let {
        // The invoice-settings JSON needs a non-null country; the !! throws NullPointerException
        // before any request is made. A null entity skips the whole block and the method returns
        // null.
        val json = it.toJson(country!!)
        callServer {
            retryIO {
                apiV3Service.updateInvoiceSettings(json)
            }
        }
    }

    /**
     * Always sends an update, since business settings have no create path. The server's answer is
     * returned as ApiBusinessSettings.
     */
    override suspend fun convertBusinessSettings(entity: BusinessSettings): ApiBusinessSettings = entity.let {
        val json = it.toJson()
        callServer {
            retryIO {
                apiV3Service.updateBusinessSettings(json)
            }
        }
    }

    override suspend fun convertFinancialSettings(
        entity: FinancialSettings?,
        platform: String?,
        appVersion: String?
    ): ApiFinancialSettings = entity!!.let {
        // The entity!! above makes a null settings object throw NullPointerException. A missing
        // platform or appVersion is sent as an empty string rather than left out.
        val json = it.toJson(platform ?: "", appVersion ?: "", countryCode)
        callServer {
            retryIO {
                apiV3Service.updateFinancialSettings(json)
            }
        }
    }

    /**
     * increase chooses create or update and is also passed into toJson, so the body can differ
     * between the two. Unlike the settings uploads, this create/update call and the similar ones
     * below are not wrapped in retryIO.
     */
    override suspend fun convertProduct(entity: Product, increase: Boolean): ApiProduct = entity.let {
        val json = it.toJson(countryCode, increase, taxRegistered)
        callServer {
            if (increase) apiV3Service.createProduct(json) else apiV3Service.updateProduct(entity.id, json)
        }
    }

    /**
     * Takes the same Product entity and builds the same JSON as convertProduct, but sends it to
     * the stock-item endpoints.
     */
    override suspend fun convertStockItem(entity: Product, increase: Boolean): ApiStockItem = entity.let {
        val json = it.toJson(countryCode, increase, taxRegistered)
        callServer {
            if (increase) apiV3Service.createStockItem(json) else apiV3Service.updateStockItem(entity.id, json)
        }
    }

    /**
     * Services take destinationVat in the place where products take taxRegistered.
     */
    override suspend fun convertService(entity: Service, increase: Boolean): ApiService = entity.let {
        val json = it.toJson(countryCode, increase, destinationVat)
        callServer {
            if (increase) apiV3Service.createService(json) else apiV3Service.updateService(entity.id, json)
        }
    }

    /**
     * The update uses the passed entity's id, not the business read through businessOf.
     */
    override suspend fun convertBusiness(entity: Business, increase: Boolean): ApiBusiness = entity.let {
        val json = it.toJson(countryCode)
        callServer {
            if (increase) apiV3Service.createBusiness(json) else apiV3Service.updateBusiness(entity.id, json)
        }
    }

    override suspend fun convertBankAccount(entity: Account, increase: Boolean): ApiBankAccount = entity.let {
        val json = it.toJson(increase, countryCode)
        callServer {
            if (increase) apiV3Service.createAccount(json) else apiV3Service.updateAccount(entity.id, json)
        }
    }

    /**
     * When useEmptyJson is set, an empty JsonBody is sent for both create and update, so no
     * attachment fields reach the server. Otherwise increase chooses between createJson and
     * updateJson. The body is logged at debug level before it is sent.
     */
    override suspend fun convertAttachment(entity: Attachment, increase: Boolean): ApiAttachment = entity.let {
        val json = if (useEmptyJson) {
            JsonBody()
        } else {
            if (increase) it.createJson() else it.updateJson()
        }
        Log.d("e", "Upload attachment (json=$json)")
        callServer {
            if (increase) apiV3Service.createAttachment(json) else apiV3Service.updateAttachment(entity.id, json)
        }
    }

    override suspend fun convertContact(entity: Contact, increase: Boolean): ApiContact = entity.let {
        // A null edition is sent as AccountingEdition.UNKNOWN, and every document upload below
        // uses the same fallback.
        val json = it.toJson(increase, countryCode, edition ?: AccountingEdition.UNKNOWN, taxRegistered)
        callServer {
            if (increase) apiV3Service.createContact(json) else apiV3Service.updateContact(entity.id, json)
        }
    }

    override suspend fun convertTaxRate(entity: TaxRate, increase: Boolean): ApiTaxRate = entity.let {
        val json = it.toJson()
        callServer {
            if (increase) apiV3Service.createTaxRate(json) else apiV3Service.updateTaxRate(entity.id, json)
        }
    }

    override suspend fun convertCorrectiveSalesInvoice(
        entity: CorrectiveSalesInvoice,
        increase: Boolean
    ): ApiCorrectiveSalesInvoice = entity.let {
        // The sales documents share this argument list. country must be non-null, or the !!
        // throws. business is read now through businessOf, and a null niBased counts as false.
        // !increase is true exactly when an existing document is being updated.
        val json = it.toJson(country!!, edition ?: AccountingEdition.UNKNOWN, taxRegistered, business.niBased ?: false, !increase, destinationVat)
        Log.w("e", "uploadCorrectiveSalesInvoice: $json")
        callServer {
            if (increase) {
                apiV3Service.createCorrectiveSalesInvoice(json)
            } else {
                apiV3Service.updateCorrectiveSalesInvoice(entity.id, json)
            }
        }
    }

    override suspend fun convertSalesEstimate(entity: SalesQuoteEstimate, increase: Boolean): ApiSalesEstimate = entity.let {
        // Same arguments as the corrective sales invoice; only the endpoints differ.
        val json = it.toJson(country!!, edition ?: AccountingEdition.UNKNOWN, taxRegistered, business.niBased ?: false, !increase, destinationVat)
        Log.w("e", "uploadSalesEstimate: $json")
        callServer {
            if (increase) apiV3Service.createSalesEstimate(json) else apiV3Service.updateSalesEstimate(entity.id, json)
        }
    }

    override suspend fun convertSalesQuote(entity: SalesQuoteEstimate, increase: Boolean): ApiSalesQuote = entity.let {
        // Same JSON arguments as the estimate; quotes use their own create and update endpoints.
        val json = it.toJson(country!!, edition ?: AccountingEdition.UNKNOWN, taxRegistered, business.niBased ?: false, !increase, destinationVat)
        Log.w("e", "uploadSalesQuote: $json")
        callServer {
            if (increase) apiV3Service.createSalesQuote(json) else apiV3Service.updateSalesQuote(entity.id, json)
        }
    }

    override suspend fun convertSalesInvoice(entity: SalesInvoice, increase: Boolean): ApiSalesInvoice = entity.let {
        // Same JSON arguments as the other sales documents, sent to the sales invoice endpoints.
        val json = it.toJson(country!!, edition ?: AccountingEdition.UNKNOWN, taxRegistered, business.niBased ?: false, !increase, destinationVat)
        Log.w("e", "uploadSalesInvoice: $json")
        callServer {
            if (increase) apiV3Service.createSalesInvoice(json) else apiV3Service.updateSalesInvoice(entity.id, json)
        }
    }

    override suspend fun convertSalesCreditNote(
        entity: SalesCreditNote,
        operationKey: String?,
        increase: Boolean
    ): ApiSalesCreditNote =
        entity.let {
            // Credit notes add operationKey, passed through unchanged and possibly null, between
            // the update flag and destinationVat.
            val json = it.toJson(
                country!!,
                edition ?: AccountingEdition.UNKNOWN,
                taxRegistered,
                business.niBased ?: false,
                !increase,
                operationKey,
                destinationVat
            )
            Log.w("e", "uploadSalesCreditNote: $json")
            callServer {
                if (increase) {
                    apiV3Service.createSalesCreditNote(json)
                } else {
                    apiV3Service.updateSalesCreditNote(entity.id, json)
                }
            }
        }

    override suspend fun convertCorrectivePurchaseInvoice(
        entity: CorrectivePurchaseInvoice,
        increase: Boolean
    ): ApiCorrectivePurchaseInvoice = entity.let {
        // Purchase documents leave out niBased and destinationVat. The fourth argument is true for
        // updates.
        val json = it.toJson(country!!, edition ?: AccountingEdition.UNKNOWN, taxRegistered, !increase)
        Log.w("e", "uploadCorrectivePurchaseInvoice: $json")
        callServer {
            if (increase) {
                apiV3Service.createCorrectivePurchaseInvoice(json)
            } else {
                apiV3Service.updateCorrectivePurchaseInvoice(entity.id, json)
            }
        }
    }

    override suspend fun convertPurchaseInvoice(entity: PurchaseInvoice, increase: Boolean): ApiPurchaseInvoice = entity.let {
        val json = it.toJson(country!!, edition ?: AccountingEdition.UNKNOWN, taxRegistered, !increase)
        Log.w("e", "uploadPurchaseInvoice: $json")
        callServer {
            if (increase) apiV3Service.createPurchaseInvoice(json) else apiV3Service.updatePurchaseInvoice(entity.id, json)
        }
    }

    override suspend fun convertPurchaseCreditNote(
        entity: PurchaseCreditNote,
        operationKey: String?,
        increase: Boolean
    ): ApiPurchaseCreditNote =
        entity.let {
            // The purchase credit note also takes operationKey, placed last in the argument list.
            val json = it.toJson(country!!, edition ?: AccountingEdition.UNKNOWN, taxRegistered, !increase, operationKey)
            Log.w("e", "uploadPurchaseCreditNote: $json")
            callServer {
                if (increase) {
                    apiV3Service.createPurchaseCreditNote(json)
                } else {
                    apiV3Service.updatePurchaseCreditNote(entity.id, json)
                }
            }
        }

    /**
     * Sending an email has no create/update split. retryIO gets maxRetries = 1 instead of the
     * default used by the settings and delete calls.
     */
    override suspend fun convertEmail(entity: Email): ApiEmail = entity.let {
        val json = it.toJson()
        Log.w("e", "sendEmail: $json")
        callServer {
            retryIO(maxRetries = 1) {
                apiV3Service.sendEmail(json)
            }
        }
    }

    override suspend fun convertTalreLia(entity: TalreLia, increase: Boolean): ApiTalreLia = entity.let {
        // The payment must have a contact; a null one throws NullPointerException before any
        // request is made. Only the contact's id goes into the JSON.
        val contact = it.contact!!
        val json = it.toJson(contact.id)
        callServer {
            if (increase) apiV3Service.createTalreLia(json) else apiV3Service.updateTalreLia(entity.id, json)
        }
    }

    /**
     * Sends only the sent flag of an existing document, choosing the endpoint by its class. The
     * when branches are tried in order, so an entity that matches more than one type uses the
     * first one listed. Quotes and estimates share one class and are split by type. Any other
     * type, or an unlisted class, throws IllegalArgumentException from inside the callServer
     * block.
     */
    override suspend fun convertDocument(entity: Document): ApiDocument = entity.let {
        Log.w("e", "uploadSentStatus: ${entity.sent}")
        callServer {
            when (entity) {
                is SalesQuoteEstimate -> when (entity.type) {
                    DocumentType.SALES_ESTIMATE -> apiV3Service.updateSalesEstimatesSent(it.id, it.sent)
                    DocumentType.QUOTE -> apiV3Service.updateSalesQuotesSent(it.id, it.sent)
                    else -> throw IllegalArgumentException("Unknown document type ${entity.type}")
                }
                is CorrectiveSalesInvoice -> apiV3Service.updateSalesCorrectiveInvoiceSent(it.id, it.sent)
                is SalesInvoice -> apiV3Service.updateSalesInvoiceSent(it.id, it.sent)
                is CorrectivePurchaseInvoice -> apiV3Service.updatePurchaseCorrectiveInvoiceSent(it.id, it.sent)
                is PurchaseInvoice -> apiV3Service.updatePurchaseInvoiceSent(it.id, it.sent)
                is PurchaseCreditNote -> apiV3Service.updatePurchaseCreditNoteSent(it.id, it.sent)
                is SalesCreditNote -> apiV3Service.updateSalesCreditNoteSent(it.id, it.sent)
                else -> throw IllegalArgumentException("Unsupported entity type ${entity::class.java.simpleName}")
            }
        }
    }

    /**
     * Voids a document with an optional description. Purchase invoices and corrective purchase
     * invoices are rejected with UnsupportedOperationException, and other unlisted classes with
     * IllegalArgumentException. The result is cast to Response<*>, so the chosen service method
     * must return a Response. The check below then treats 404 as success and any other non-2xx
     * code as an HttpException. For example, voiding an invoice already removed on the server
     * returns 404 and sync carries on.
     */
    override suspend fun voidDocument(docs: Document, description: String?) = docs.let {
        val response = callServer {
            callServer {
                when (docs) {
                    is SalesQuoteEstimate -> when (docs.type) {
                        DocumentType.SALES_ESTIMATE -> apiV3Service.voidSalesEstimate(it.id, description)
                        DocumentType.QUOTE -> apiV3Service.voidSalesQuote(it.id, description)
                        else -> throw IllegalArgumentException("Unsupported void for document type ${docs.type}")
                    }
                    is CorrectiveSalesInvoice -> apiV3Service.voidCorrectiveSalesInvoice(it.id, description)
                    is SalesInvoice -> apiV3Service.voidSalesInvoice(it.id, description)
                    is PurchaseCreditNote -> apiV3Service.voidPurchaseCreditNote(it.id, description)
                    is SalesCreditNote -> apiV3Service.voidSalesCreditNote(it.id, description)

                    is CorrectivePurchaseInvoice, is PurchaseInvoice ->
                        throw UnsupportedOperationException("Unsupported void for document class ${docs::class.java.simpleName}")
                    else -> throw IllegalArgumentException("Unsupported entity type ${docs::class.java.simpleName}")
                }
            }
        } as Response<*>
        // Don't throw exception if the document can't be found, just continue synchronization
        if (!response.isSuccessful && response.code() != 404) {
            throw HttpException(response)
        }
    }

    /**
     * draftId!! requires an id. Credit notes cannot be deleted this way and must be voided
     * instead. Each other allowed type maps to its resource name for the generic delete.
     */
    override suspend fun deleteDraft(draftId: String?, type: DocumentType) {
        val id = draftId!!
        val response = callServer {
            when (type) {
                DocumentType.QUOTE -> apiV3Service.deleteEntity("sales_quotes", id)
                DocumentType.SALES_ESTIMATE -> apiV3Service.deleteEntity("sales_estimates", id)
                DocumentType.SALES_INVOICE -> apiV3Service.deleteEntity("sales_invoices", id)
                DocumentType.PURCHASE_INVOICE -> apiV3Service.deleteEntity("purchase_invoices", id)
                DocumentType.SALES_CORRECTIVE_INVOICE -> apiV3Service.deleteEntity("sales_corrective_invoices", id)
                DocumentType.PURCHASE_CORRECTIVE_INVOICE -> apiV3Service.deleteEntity("purchase_corrective_invoices", id)
                DocumentType.SALES_CREDIT_NOTE, DocumentType.PURCHASE_CREDIT_NOTE ->
                    throw UnsupportedOperationException("Deleting credit note is not supported (use void)")
                else ->
                    throw UnsupportedOperationException("$type is not a supported document type")
            }
        } as Response<*>
        // For example, status 204 passes, 404 passes, and 500 throws an HttpException that carries
        // the response.
        if (!response.isSuccessful && response.code() != 404) {
            // Don't throw exception if the document can't be found, just continue synchronization
            throw HttpException(response)
        }
    }

    /**
     * Only quotes, estimates, sales invoices and corrective sales invoices can move from draft to
     * unpaid. The choice is made by docs.type, not by class. A 404 is tolerated the same way as in
     * voidDocument.
     */
    override suspend fun draftToUnpaid(docs: Document) = docs.let {
        val response = callServer {
            when (docs.type) {
                DocumentType.QUOTE -> apiV3Service.draftSalesQuoteToUnpaid(it.id)
                DocumentType.SALES_ESTIMATE -> apiV3Service.draftSalesEstimateToUnpaid(it.id)
                DocumentType.SALES_INVOICE -> apiV3Service.draftSalesInvoiceToUnpaid(it.id)
                DocumentType.SALES_CORRECTIVE_INVOICE -> apiV3Service.draftCorrectiveSalesInvoiceToUnpaid(it.id)

                else ->
                    throw UnsupportedOperationException("Unsupported update draft to unpaid document class ${docs.javaClass.simpleName}")
            }
        } as Response<*>
        // Don't throw exception if the document can't be found, just continue synchronization
        if (!response.isSuccessful && response.code() != 404) {
            throw HttpException(response)
        }
    }

    /**
     * The three transaction uploads differ only in the endpoint label and the create/update
     * functions passed as references. updateTransaction does the work.
     */
    override suspend fun convertOtherPayment(entity: Transaction): ApiOtherPayment = updateTransaction(
        "other_payments",
        entity,
        apiV3Service::createMoneyFlow,
        apiV3Service::updateMoneyFlow
    )

    override suspend fun convertBankTransfer(entity: Transaction): ApiBankTransfer = updateTransaction(
        "bank_transfers",
        entity,
        apiV3Service::createBankTransfer,
        apiV3Service::updateBankTransfer
    )

    override suspend fun convertBankDeposit(entity: Transaction): ApiBankDeposit = updateTransaction(
        "bank_deposits",
        entity,
        apiV3Service::createBankDeposit,
        apiV3Service::updateBankDeposit
    )

    /**
     * A null allocation throws NullPointerException. There is no retry wrapping.
     */
    override suspend fun convertContactAllocation(entity: ContactAllocation?, increase: Boolean): ApiContactAllocation =
        entity!!.let {
            val json = it.toJson()
            callServer {
                if (increase) {
                    apiV3Service.createContactAllocation(json)
                } else {
                    apiV3Service.updateContactAllocation(entity.id, json)
                }
            }
        }
    //endregion

    override suspend fun loadKeyValue(): ApiKeyValue =
        KeyValue("mobile.android.has_device", "1").let {
            // Always writes the same preference, key mobile.android.has_device with value 1;
            // nothing from the caller goes into it. The write uses the long-timeout service and
            // retryIO.
            val json = it.toJson()
            callServer {
                retryIO {
                    longTimeoutApiV3Service.updateUserPreference(it.key, json)
                }
            }
        }

    /**
     * Reads tax profiles with argument 1, writes the differences from taxProfileCA, then reads
     * again so the result reflects those writes. Only profiles in that first response are
     * compared. validateItems is applied to both reads with the label tax_profiles.
     */
    override suspend fun listTaxProfiles(taxProfileCA: TaxProfileCA): List<ApiTaxProfile> {
        val originalProfiles = callServer {
            retryIO {
                apiV3Service.getTaxProfiles(1)
            }
        }
        uploadTaxProfiles(validateItems("tax_profiles", originalProfiles.items), taxProfileCA)
        // Fetch again so the returned profiles include the updates
        return callServer {
            // Unlike the first read, this second read is not wrapped in retryIO.
            validateItems("tax_profiles", apiV3Service.getTaxProfiles(1).items)
        }
    }

    //region Heavy operations on entities

    override suspend fun convertStockAdjustment(entity: StockMovement?): ApiStockAdjustment = try {
        // Creates the movement with retryIO limited by maxRetries = 1. Any failure is rethrown as
        // a StockMovementException that wraps the entity and the cause. With a null entity, the !!
        // in the catch block throws NullPointerException instead.
        callServer {
            retryIO(maxRetries = 1) {
                apiV3Service.createStockMovement(entity!!.toJson())
            }
        }
    } catch (e: Throwable) {
        throw StockMovementException(entity!!, e)
    }

    //endregion

    //region Private functions

    private suspend fun uploadFederalTaxProfile(profile: ApiTaxProfile, taxProfileCA: TaxProfileCA) {
        // Skips the request when the profile's formGstHst() already equals the federal number and
        // its collect flag already matches. For example, if both are unchanged it returns; if only
        // the flag changed, one update is sent carrying both values.
        if (profile.formGstHst() == taxProfileCA.federalTaxNumber &&
            profile.collectTax == taxProfileCA.collectFederalTax
        ) {
            return
        }
        uploadTaxProfile(
            TaxProfileUpdate.createFederal(profile.id, taxProfileCA.federalTaxNumber, taxProfileCA.collectFederalTax)
        )
    }

    /**
     * Every tax profile write goes through here. The update is converted to JSON and sent for
     * update.id, with retryIO.
     */
    private suspend fun uploadTaxProfile(update: TaxProfileUpdate) {
        val json = update.toUpdateJson()
        callServer {
            retryIO {
                apiV3Service.updateTaxProfile(update.id, json)
            }
        }
    }

    private suspend fun uploadTaxProfiles(profiles: List<ApiTaxProfile>, taxProfileCA: TaxProfileCA) {
        // Each tax type id is found with firstOrNull, so a duplicated id uses the first profile
        // and a missing one is skipped.
        val federalProfile = profiles.firstOrNull { it.taxType.id == "CA_GST_HST" }
        // The federal profile is updated first when tax is collected, last when it isn't
        if (taxProfileCA.collectFederalTax && federalProfile != null) {
            // For example, with collectFederalTax true the federal profile is handled here and the
            // early return below prevents a second pass. With false, the provincial profiles go
            // first and the federal one is handled at the end.
            uploadFederalTaxProfile(federalProfile, taxProfileCA)
        }
        profiles.firstOrNull { it.taxType.id == "CA_PST_BC" }?.let { profile ->
            val id = profile.id
            // A provincial profile is updated when either its number or its collect flag differs
            // from taxProfileCA. An unchanged profile sends no request.
            if (profile.formPstBc() != taxProfileCA.pstBcNumber || profile.collectTax != taxProfileCA.collectBCTax) {
                uploadTaxProfile(TaxProfileUpdate.createPstBc(id, taxProfileCA.pstBcNumber, taxProfileCA.collectBCTax))
            }
        }
        profiles.firstOrNull { it.taxType.id == "CA_PST_MB" }?.let { profile ->
            val id = profile.id
            if (profile.formPstMb() != taxProfileCA.pstMbNumber || profile.collectTax != taxProfileCA.collectMBTax) {
                uploadTaxProfile(TaxProfileUpdate.createPstMb(id, taxProfileCA.pstMbNumber, taxProfileCA.collectMBTax))
            }
        }
        profiles.firstOrNull { it.taxType.id == "CA_PST_SK" }?.let { profile ->
            val id = profile.id
            if (profile.formPstSk() != taxProfileCA.pstSkNumber || profile.collectTax != taxProfileCA.collectSKTax) {
                uploadTaxProfile(TaxProfileUpdate.createPstSk(id, taxProfileCA.pstSkNumber, taxProfileCA.collectSKTax))
            }
        }
        profiles.firstOrNull { it.taxType.id == "CA_QST" }?.let { profile ->
            val id = profile.id
            if (profile.formPstBc() != taxProfileCA.qstNumber || profile.collectTax != taxProfileCA.collectQCTax) {
                uploadTaxProfile(TaxProfileUpdate.createQst(id, taxProfileCA.qstNumber, taxProfileCA.collectQCTax))
            }
        }
        // Returns when the federal profile was already handled above (tax is collected) or when no
        // federal profile exists.
        if (taxProfileCA.collectFederalTax || federalProfile == null) {
            return
        }
        uploadFederalTaxProfile(federalProfile, taxProfileCA)
    }

    private suspend fun <T> updateTransaction(
        endpoint: String,
        entity: Transaction,
        create: suspend (JsonBody) -> T,
        update: suspend (String, JsonBody) -> T
    ) = entity.let {
        // Create versus update comes from the sync status, not from a caller flag. Only
        // NEEDS_SYNC_CREATE creates; every other status updates by id. The business address is
        // read now through businessOf and written into the JSON.
        val increase = entity.sync == SyncStatus.NEEDS_SYNC_CREATE
        val json = it.toJson(countryCode, business.address)
        Log.d("e", "Upload $endpoint (json=$json)")
        callServer {
            if (increase) {
                create(json)
            } else {
                update(entity.id, json)
            }
        }
    }

    //endregion

}
