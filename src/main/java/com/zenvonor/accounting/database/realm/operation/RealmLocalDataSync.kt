/*
 * Keeps the local Realm store in step with the remote accounting API. RealmLocalDataSync
 * implements AccountingStore. Most write methods follow the same order: convert or send the domain
 * object through `uploader`, store the returned entity through `saver`, and sometimes refresh
 * related records through `downloader`. Deletes and offline-pending work are handed to operation
 * builders that run via `executeRealmOperation` with the shared `config`. Work that failed or was
 * done offline is tracked with SyncStatus flags. `pendingAttachments` and `pendingTransactions`
 * later replay it.
 */
package com.zenvonor.accounting.database.realm.operation

import android.content.Context
import android.util.Log
import app.analytics.DateFormatter
import app.analytics2.AnalyticsTracker
import app.config.Environment
import app.network.NetworkUtils
import app.remote.AccountingStore
import app.remote.ApiMapper
import app.remote.DataFetcher
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.entities.UserFile
import com.zenvonor.accounting.attachments.entities.writeUserFileToDisk
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.creditnote.entities.ApiSalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.CreditNote
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.email.entities.Email
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quote.entities.ApiSalesEstimate
import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.settings.entities.BusinessSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import io.realm.RealmConfiguration

/**
 * Each public method does its remote step before its local one. When the remote step throws, the
 * local write after it does not run. The exceptions are the offline branch of `deleteTransaction`
 * and the refresh steps that are wrapped in try/catch.
 */
class RealmLocalDataSync(
    private val context: Context,
    private val business: BusinessData,
    private val uploader: ApiMapper,
    private val downloader: DataFetcher,
    private val config: RealmConfiguration,
    internal val analytics: AnalyticsTracker
) : AccountingStore {

    /**
     * `deleter` and `saver` are internal rather than private, unlike `loader`, so other code in
     * the module can use them. All three helpers are built from the same `config`.
     */
    internal val deleter = RealmDeleter(config)
    internal val saver = RealmSaver(context, business, config)
    private val loader = RealmLoader(config)

    /**
     * The result is whatever `saveBankAccount` returns. It is not null-asserted, unlike most other
     * save calls in this class.
     */
    override suspend fun account(account: Account, create: Boolean): Account {
        val entity = uploader.convertBankAccount(account, create)
        return saver.saveBankAccount(entity)
    }

    override suspend fun addPurchaseCreditNoteForInvoice(
        creditNote: PurchaseCreditNote,
        forPurchaseInvoice: PurchaseInvoice
    ): PurchaseCreditNote {
        // Calls `purchaseCreditNote` with create fixed to true and the invoice id as the link. The
        // block inside `apply` then refreshes the invoice and the settings. It returns the saved
        // note unchanged.
        return purchaseCreditNote(creditNote, forPurchaseInvoice.id, true).apply {
            try {
                // If this refresh throws, `syncSettings` is skipped. The error is only logged, and
                // the saved credit note is still returned.
                downloader.syncPurchaseById(forPurchaseInvoice.id)
                downloader.syncSettings()
            } catch (e: Exception) {
                Log.i("SYNCHRO", "Error trying to sync sales invoice and allocations after credit note is uploaded.")
            }
        }
    }

    override suspend fun addSalesCreditNoteForInvoice(
        creditNote: SalesCreditNote,
        forInvoice: SalesInvoice
    ): SalesCreditNote {
        // Same pattern as the purchase variant, but the sales invoice is refreshed through
        // `syncWarehouseById`.
        return salesCreditNote(creditNote, forInvoice.id, true).apply {
            try {
                downloader.syncWarehouseById(forInvoice.id)
                downloader.syncSettings()
            } catch (e: Exception) {
                Log.i("SYNCHRO", "Error trying to sync sales invoice and allocations after credit note is uploaded.")
            }
        }
    }

    override suspend fun attachment(attachment: Attachment, create: Boolean): Attachment {
        // Flags the attachment before the remote call. If conversion then throws, the locally
        // saved copy still carries NEEDS_SYNC_CREATE or NEEDS_SYNC_UPDATE, so `pendingAttachments`
        // can pick it up.
        attachment.sync = if (create) SyncStatus.NEEDS_SYNC_CREATE else SyncStatus.NEEDS_SYNC_UPDATE
        saver.saveAttachment(attachment)
        val entity = uploader.convertAttachment(attachment, create)
        var mappedEntity: Attachment? = null
        // The callback stores the mapped attachment. It must have run by the time
        // `executeRealmOperation` returns, or the `!!` below throws NullPointerException.
        executeRealmOperation(config, saveAttachmentOperation(this, entity, attachment){mappedEntity = it})
        return mappedEntity!!
    }

    override suspend fun business(business: Business, create: Boolean): Business {
        val entity = uploader.convertBusiness(business, create)
        // Like the other `!!` save calls here, this turns a null result from `saver` into a
        // NullPointerException for the caller.
        return saver.saveBusiness(entity)!!
    }

    override suspend fun businessSettings(business: BusinessSettings): BusinessSettings {
        val entity = uploader.convertBusinessSettings(business)
        return saver.saveBusinessSettings(entity)!!
    }

    override suspend fun contact(contact: Contact, create: Boolean): Contact {
        val entity = uploader.convertContact(contact, create)
        return saver.saveContact(entity)!!
    }

    override suspend fun contactAllocation(contactAllocation: ContactAllocation, create: Boolean): ContactAllocation {
        val entity = uploader.convertContactAllocation(contactAllocation, create)
        // Both the converted entity and the saved allocation are null-asserted. Refreshing the
        // allocated documents happens only after a successful save.
        val allocation = saver.saveContactAllocation(entity!!)!!
        refreshAllocatedDocuments(allocation)
        return allocation
    }

    override suspend fun talreLia(talreLia: TalreLia, create: Boolean): TalreLia {
        val entity = uploader.convertTalreLia(talreLia, create)
        val payment = saver.saveTalreLia(entity)!!
        // Only the first allocated artefact of the payment is refreshed. See
        // `refreshPaymentDocument`.
        refreshPaymentDocument(payment)
        return payment
    }

    override suspend fun correctivePurchaseInvoice(invoice: CorrectivePurchaseInvoice, create: Boolean): CorrectivePurchaseInvoice {
        val entity = uploader.convertCorrectivePurchaseInvoice(invoice, create)
        // The stock refresh runs only after the save succeeds. Its own failures are swallowed.
        return saver.saveCorrectivePurchaseInvoice(entity)!!.also { safeSyncStockItems() }
    }

    override suspend fun correctiveSalesInvoice(invoice: CorrectiveSalesInvoice, create: Boolean): CorrectiveSalesInvoice {
        val entity = uploader.convertCorrectiveSalesInvoice(invoice, create)
        return saver.saveCorrectiveSalesInvoice(entity)!!.also { safeSyncStockItems() }
    }

    override suspend fun deleteAccount(account: Account) {
        // The remote removal comes first. If it throws, the local delete operation is never run.
        uploader.removeEntity(account)
        executeRealmOperation(config, deleteAccountOperation(this, account))
    }

    override suspend fun deleteAttachment(attachment: Attachment) {
        // For an attachment with a fake id, only `removeAttachmentOperation` runs: there is no
        // delete operation and no remote removal. For a real id, all three steps run in this
        // order.
        if(!attachment.hasFakeId()) {
            executeRealmOperation(config, deleteAttachmentOperation(attachment))
            uploader.removeEntity(attachment)
        }
        executeRealmOperation(config, removeAttachmentOperation(this, attachment))
    }

    suspend fun deleteAttachments(attachments: List<Attachment>) {
        attachments.forEach { attachment ->
            // Attachments that only exist locally are not sent to the API
            if (!attachment.hasFakeId()) {
                uploader.removeEntity(attachment)
            }
            // Runs for every attachment in the list, whether or not it was removed remotely.
            executeRealmOperation(config, deleteLocalAttachmentOperation(this, attachment))
        }
    }

    override suspend fun deleteTalreLia(payment: TalreLia) {
        uploader.removeEntity(payment)
        // The linked document is refreshed after the remote removal and before the local delete
        // operation runs.
        refreshPaymentDocument(payment)
        executeRealmOperation(config, deleteTalreLiaOperation(this, payment))
    }

    override suspend fun deleteDraft(id: String, documentType: DocumentType) {
        uploader.deleteDraft(id, documentType)
        // The remote draft delete happens first. The local operation is given both the id and the
        // document type.
        executeRealmOperation(config, deleteDraftOperation(this, id, documentType))
    }

    override suspend fun deleteCorrectivePurchaseInvoice(invoice: CorrectivePurchaseInvoice) {
        uploader.removeEntity(invoice)
        executeRealmOperation(config, deleteCorrectivePurchaseInvoiceOperation(this, invoice))
    }

    override suspend fun deleteContact(contact: Contact) {
        uploader.removeEntity(contact)
        executeRealmOperation(config, deleteContactOperation(this, contact))
    }

    override suspend fun deleteLocalQuoteEstimate(quoteEstimate: SalesQuoteEstimate) {
        // Local-only delete: nothing is sent through `uploader`. The lookup always uses the
        // `ApiSalesQuote` class, whatever the type of `quoteEstimate`.
        executeRealmOperation(config) { realm ->
            deleter.deleteById(quoteEstimate.id, ApiSalesQuote::class.java, realm)
        }
    }

    override suspend fun deleteProduct(product: Product) {
        uploader.removeEntity(product)
        executeRealmOperation(config, deleteProductOperation(this, product))
    }

    override suspend fun deletePurchaseCreditNote(creditNote: PurchaseCreditNote) {
        uploader.removeEntity(creditNote)
        executeRealmOperation(config, deletePurchaseCreditNoteOperation(this, creditNote))
    }

    override suspend fun deleteService(service: Service) {
        uploader.removeEntity(service)
        executeRealmOperation(config, deleteServiceOperation(this, service))
    }

    override suspend fun deleteTaxRate(taxRate: TaxRate) {
        uploader.removeEntity(taxRate)
        executeRealmOperation(config, deleteTaxRateOperation(this, taxRate))
    }

    override suspend fun deleteTransaction(transaction: Transaction) {
        // With no network, the transaction is only flagged NEEDS_SYNC_DELETE and saved.
        // `pendingTransactions` later sends it to the private `deleteTransaction(transaction,
        // true)`. With a network, the private overload runs right away with false.
        if (!NetworkUtils.isNetworkConnected(context)){
            transaction.sync = SyncStatus.NEEDS_SYNC_DELETE
            saver.save(transaction)
        } else {
            deleteTransaction(transaction, false)
        }
    }

    override suspend fun draftToUnpaid(draft: Document): Document {
        uploader.draftToUnpaid(draft)
        // Chooses the refresh call by document type. Other types, such as quotes, get no refresh.
        // These calls are not wrapped in try/catch, so a refresh error propagates and the document
        // is not reloaded.
        when (draft.type) {
            DocumentType.SALES_INVOICE -> downloader.syncWarehouseById(draft.id)
            DocumentType.SALES_CREDIT_NOTE -> downloader.syncEntityById(draft.id)
            DocumentType.PURCHASE_INVOICE -> downloader.syncPurchaseById(draft.id)
            DocumentType.PURCHASE_CREDIT_NOTE -> downloader.syncContact(draft.id)
            else -> Unit
        }
        safeSyncStockItems()
        // Reloads the document from the local store after the refresh. A null result becomes a
        // NullPointerException.
        return loader.getDocument(draft.id, draft.type)!!
    }

    override suspend fun email(email: Email, forDocument: Document): Document {
        uploader.convertEmail(email)
        // Branches are tested in order, so CorrectiveSalesInvoice is matched before SalesInvoice.
        // If one derives from the other, the more specific branch wins. The trailing `!!` covers a
        // null from any `getDocument` call.
        return when (forDocument) {
            is SalesQuoteEstimate -> {
                // Estimates are refreshed with `syncRateTypeById` and every other quote/estimate
                // with `syncAllowanceById`. The same split is used in `salesInvoice` and
                // `refreshAllocatedDocument`.
                if (forDocument.type == DocumentType.SALES_ESTIMATE) {
                    downloader.syncRateTypeById(forDocument.id)
                } else {
                    downloader.syncAllowanceById(forDocument.id)
                }
                loader.getDocument(forDocument.id, forDocument.type)
            }
            is SalesCreditNote -> {
                downloader.syncEntityById(forDocument.id)
                loader.getDocument(forDocument.id, DocumentType.SALES_CREDIT_NOTE)
            }
            is CorrectiveSalesInvoice -> {
                downloader.syncRegionById(forDocument.id)
                loader.getDocument(forDocument.id, DocumentType.SALES_CORRECTIVE_INVOICE)
            }
            is SalesInvoice -> {
                downloader.syncWarehouseById(forDocument.id)
                loader.getDocument(forDocument.id, DocumentType.SALES_INVOICE)
            }
            else -> throw UnsupportedOperationException("Email is not supported for this document type.")
        }!!
    }

    override suspend fun file(userFile: UserFile, fileStorageFolder: String): Boolean {
        val responseBody = downloader.uploadAttachment(userFile)
        // Returns false when no response body comes back. It also returns false when the write to
        // disk yields null.
        return responseBody?.writeUserFileToDisk(
            userFile = userFile,
            storageFolder = fileStorageFolder
        ) ?: false
    }


    override suspend fun financialSettings(settings: FinancialSettings): FinancialSettings {
        // The default tax scheme and return-frequency ids are read from the local store before
        // conversion, so `convertFinancialSettings` receives them as arguments.
        val taxType = loader.getDefaultTaxSchemeId()
        val taxRate = loader.getDefaultTaxReturnFrequencyId()
        val entity = uploader.convertFinancialSettings(settings, taxType, taxRate)
        return saver.saveFinancialSettings(entity)!!
    }

    override suspend fun invoiceSettings(invoice: InvoiceSettings): InvoiceSettings {
        val entity = uploader.convertInvoiceSettings(invoice)
        return saver.saveInvoiceSettings(entity!!)!!
    }

    override suspend fun mobileUserPreference() {
        // Date formatting is configured on every call, even when the preference step below is
        // skipped.
        DateFormatter.configure(context)
        if (!Environment.PRODUCTION.isQa) {
            val hasDevice = loader.getBooleanPreferenceFromId("mobile.android.has_device")
            // A missing preference is treated like a false one. Either way, the key-value
            // preferences are loaded and saved.
            if (hasDevice == null || !hasDevice.value) {
                val userPreferences = uploader.loadKeyValue()
                // The analytics event is sent even when `loadKeyValue` returns null and nothing is
                // saved.
                analytics.trackItemChangedOfflineUploaded("user_preferences", "created_or_updated")
                userPreferences?.let { saver.saveUserPreference(it) }
            }
        }
    }

    override suspend fun pendingAttachments() {
        val unsyncedAttachments = loader.getUnsyncedAttachments().orEmpty()

        // A NEEDS_SYNC_CREATE attachment is only retried while it still has a fake id. One that
        // already has a real id falls into none of the three lists and is left as it is.
        val createSyncType = unsyncedAttachments.filter { (it.sync == SyncStatus.NEEDS_SYNC_CREATE && it.hasFakeId()) }
        val deleteSyncType = unsyncedAttachments.filter { it.sync == SyncStatus.NEEDS_SYNC_DELETE }
        val updateSyncType = unsyncedAttachments.filter { it.sync == SyncStatus.NEEDS_SYNC_UPDATE }

        // Pending deletes run first, then updates, then creates. An attachment appears in only one
        // list because each filter tests a different status.
        deleteAttachments(deleteSyncType)
        updateSyncType.forEach { callEntity ->
            val entity = uploader.convertAttachment(callEntity, false)
            executeRealmOperation(config, pendingAttachmentUpdateOperation(this, entity))
        }

        createSyncType.forEach { callEntity ->
            val entity = uploader.convertAttachment(callEntity, true)
            // The original local attachment is passed along with the converted entity, so the
            // operation can work with both.
            executeRealmOperation(config, pendingAttachmentCreateOperation(this, entity, callEntity))
        }
    }

    override suspend fun pendingTransactions() {
        // A null list means nothing is pending. Each transaction goes to one private helper, with
        // isSyncPendingTransaction set to true.
        loader.getUnsyncedTransactions()?.forEach { transaction ->
            if (transaction.sync == SyncStatus.NEEDS_SYNC_DELETE) {
                deleteTransaction(transaction, true)
            } else {
                uploadTransaction(transaction, true)
            }
        }
    }

    override suspend fun product(product: Product, create: Boolean): Product {
        // Stock items and plain products use different conversions and saves. The `isStockItem`
        // flag on the input decides which.
        return if (product.isStockItem) {
            val entity = uploader.convertStockItem(product, create)
            saver.saveStockItem(entity)!!
        } else {
            val entity = uploader.convertProduct(product, create)
            saver.saveProduct(entity)!!
        }
    }

    override suspend fun purchaseCreditNote(creditNote: PurchaseCreditNote, forInvoiceId: String?, create: Boolean): PurchaseCreditNote {
        val entity = uploader.convertPurchaseCreditNote(creditNote, forInvoiceId, create)
        // The saved note is returned even if the following stock refresh fails.
        return saver.savePurchaseCreditNote(entity)!!.also { safeSyncStockItems() }
    }

    override suspend fun purchaseInvoice(invoice: PurchaseInvoice, create: Boolean): PurchaseInvoice {
        val entity = uploader.convertPurchaseInvoice(invoice, create)
        return saver.savePurchaseInvoice(entity)!!.also { safeSyncStockItems() }
    }

    override suspend fun salesCreditNote(creditNote: SalesCreditNote, forInvoiceId: String?, create: Boolean): SalesCreditNote {
        val entity = uploader.convertSalesCreditNote(creditNote, forInvoiceId, create)
        return saver.saveSalesCreditNote(entity)!!.also { safeSyncStockItems() }
    }

    override suspend fun salesInvoice(invoice: SalesInvoice, create: Boolean): SalesInvoice {
        val entity = uploader.convertSalesInvoice(invoice, create)
        val invoiceToSave = saver.saveSalesInvoice(entity)!!
        // sync quote/estimate from API
        if (create && invoice.originalQuoteId.isNotEmpty()) {
            val type = loader.isQuoteOrEstimate(invoice.originalQuoteId)
            // Any result other than QUOTE, including null, is refreshed as an estimate through
            // `syncRateTypeById`.
            if (type == DocumentType.QUOTE) {
                downloader.syncAllowanceById( invoice.originalQuoteId)
            } else {
                downloader.syncRateTypeById( invoice.originalQuoteId)
            }
        }
        return invoiceToSave.also { safeSyncStockItems() }
    }

    override suspend fun salesQuoteEstimate(quoteEstimate: SalesQuoteEstimate, create: Boolean): SalesQuoteEstimate {
        return if (quoteEstimate.type == DocumentType.QUOTE) {
            val entity = uploader.convertSalesQuote(quoteEstimate, create)
            saver.saveSalesQuote(entity)!!
        } else {
            val entity = uploader.convertSalesEstimate(quoteEstimate, create)
            saver.saveSalesEstimate(entity)!!
        }
    }

    override suspend fun sentStatus(forDocument: Document): Document {
        val doc = uploader.convertDocument(forDocument)
        // `doc` is cast to the API type that matches the branch, so a conversion that returns a
        // different type throws ClassCastException. A null save result fails the trailing `!!`.
        return when (forDocument) {
            is SalesInvoice -> saver.saveSalesInvoice(doc as ApiSalesInvoice)
            is CorrectiveSalesInvoice -> saver.saveCorrectiveSalesInvoice(doc as ApiCorrectiveSalesInvoice)
            is SalesCreditNote -> saver.saveSalesCreditNote(doc as ApiSalesCreditNote)
            is SalesQuoteEstimate -> if (forDocument.type == DocumentType.SALES_ESTIMATE) saver.saveSalesEstimate(doc as ApiSalesEstimate) else saver.saveSalesQuote(doc as ApiSalesQuote)
            else -> throw UnsupportedOperationException("Updating sent status is not supported for this document type.")
        }!!
    }

    override suspend fun service(service: Service, create: Boolean): Service {
        val entity = uploader.convertService(service, create)
        return saver.saveService(entity)!!
    }

    override suspend fun stockMovement(movement: StockMovement): StockMovement {
        // The converted result is discarded. The method returns the same `movement` it was given,
        // not a stored copy.
        uploader.convertStockAdjustment(movement)
        downloader.syncEmailSettingsById(movement.id)
        return movement

    }

    override suspend fun taxProfile(ca: TaxProfileCA): TaxProfileCA {
        // Neither this save result nor the one in `taxRate` is null-asserted. The result is passed
        // back as it is.
        val taxProfiles = uploader.listTaxProfiles(ca)
        return saver.saveTaxProfileCA(taxProfiles)
    }

    override suspend fun taxRate(taxRate: TaxRate, create: Boolean): TaxRate {
        val rate = uploader.convertTaxRate(taxRate, create)
        return saver.saveTaxRate(rate)
    }

    override suspend fun transaction(transaction: Transaction, create: Boolean): Transaction {
        // Sets the status before the upload. `uploadTransaction` runs with
        // isSyncPendingTransaction false, so no offline-upload analytics are sent.
        transaction.sync = if (create) SyncStatus.NEEDS_SYNC_CREATE else SyncStatus.NEEDS_SYNC_UPDATE
        return uploadTransaction(transaction, false)
    }

    override suspend fun voidDocument(document: Document, voidReason: String?) {
        // Only the refresh steps below are inside the try. If the remote void throws, nothing else
        // in this method runs.
        uploader.voidDocument(document, voidReason)
        try {
            when (document.type) {
                DocumentType.SALES_INVOICE -> downloader.syncWarehouseById(document.id)
                DocumentType.SALES_CORRECTIVE_INVOICE -> downloader.syncRegionById(document.id)
                DocumentType.SALES_CREDIT_NOTE -> {
                    downloader.syncEntityById(document.id)
                    val creditNote = document as? CreditNote
                    // For an attached sales credit note, the linked invoice is also refreshed,
                    // followed by taxes. If `attachedInvoiceId` is null, only taxes are refreshed.
                    if (creditNote != null && creditNote.isAttachedCreditNote) {
                        creditNote.attachedInvoiceId?.let { downloader.syncWarehouseById(it) }
                        downloader.syncTaxes()
                    }
                }
                else -> Unit
            }
        } catch (e: Exception) {
            // The voided document could not be refreshed from the API, so mark it locally
            saver.updateVoidStatus(document, voidReason.orEmpty())
        }
        // Runs whether the refresh succeeded or the local void status was written.
        safeSyncStockItems()
    }

    /**
     * Refreshes stock through `syncPurchases`. Any Exception is logged and not rethrown, so
     * callers that chain it with `also` still return their saved entity.
     */
    private suspend fun safeSyncStockItems() {
        try {
            downloader.syncPurchases()
        } catch (e: Exception) {
            Log.i("SYNCHRO", "Error trying to sync stock items after sales invoice creation")
        }
    }

    private suspend fun refreshAllocatedDocuments(contactAllocation: ContactAllocation?) {
        // A null allocation is a no-op. Otherwise every artefact is refreshed in list order.
        contactAllocation ?: return
        contactAllocation.allocatedArtefacts.forEach { allocatedArtefact ->
            refreshAllocatedDocument(allocatedArtefact)
        }
    }

    private suspend fun refreshPaymentDocument(talreLia: TalreLia?) {
        // For example, a payment with three artefacts refreshes only the first. A null payment or
        // an empty list does nothing.
        talreLia?.allocatedArtefacts?.firstOrNull()?.let { refreshAllocatedDocument(it) }
    }

    private suspend fun refreshAllocatedDocument(allocatedArtefact: AllocatedArtefact) {
        val documentType = allocatedArtefact.artifactType.toDocumentType() ?: return
        val id = allocatedArtefact.artifactId
        // A mapped type without a branch here throws IllegalArgumentException. That error reaches
        // the callers `contactAllocation`, `talreLia` and `deleteTransaction(TalreLia)` after
        // their remote step has already happened.
        when (documentType) {
            DocumentType.SALES_INVOICE -> downloader.syncWarehouseById(id)
            DocumentType.SALES_CORRECTIVE_INVOICE -> downloader.syncRegionById(id)
            DocumentType.QUOTE -> downloader.syncAllowanceById(id)
            DocumentType.SALES_ESTIMATE -> downloader.syncRateTypeById(id)
            DocumentType.SALES_CREDIT_NOTE -> downloader.syncEntityById(id)
            DocumentType.PURCHASE_INVOICE -> downloader.syncPurchaseById(id)
            DocumentType.PURCHASE_CORRECTIVE_INVOICE -> downloader.syncStockItemById(id)
            DocumentType.PURCHASE_CREDIT_NOTE -> downloader.syncContact(id)
            else -> throw IllegalArgumentException("Document type $documentType not supported")
        }
    }

    private suspend fun deleteTransaction(transaction: Transaction, isSyncPendingTransaction:Boolean) {
        uploader.removeEntity(transaction)
        // The pending flag tells the local delete operation whether this call is replaying an
        // offline delete or deleting directly.
        executeRealmOperation(config, deleteTransactionOperation(transaction, this, isSyncPendingTransaction))
    }

    private suspend fun uploadTransaction(transaction: Transaction, isSyncPendingTransaction:Boolean): Transaction {
        // Starts as the input object. Only the type 0/1 path replaces it through its callback, so
        // types 2 and 3 return the transaction they were given.
        var mappedEntity = transaction

        // Types 0 and 1 share the other-payment path. Any type other than 0 to 3 runs no branch,
        // and the input is returned unchanged without an upload.
        if (transaction.type == 0 || transaction.type == 1) {
            val entity = uploader.convertOtherPayment(transaction)
            // Offline-upload analytics are sent only when replaying pending transactions. The
            // event is sent before the local operation runs.
            if(isSyncPendingTransaction) analytics.trackItemChangedOfflineUploaded("income_or_expense", "created_or_updated")
            executeRealmOperation(
                config,
                uploadOtherPaymentOperation(this, entity, isSyncPendingTransaction, transaction){mappedEntity = it}
            )
        } else if (transaction.type == 2) {
            val entity = uploader.convertBankTransfer(transaction)
            if(isSyncPendingTransaction) analytics.trackItemChangedOfflineUploaded("bank_transfer", "created_or_updated")
            // The transfer operation takes no callback, so its result is not passed back.
            executeRealmOperation(
                config,
                uploadTransferOperation(this, entity, transaction)
            )
        } else if (transaction.type == 3) {
            val entity = uploader.convertBankDeposit(transaction)
            if(isSyncPendingTransaction) analytics.trackItemChangedOfflineUploaded("bank_deposit", "created_or_updated")
            executeRealmOperation(
                config,
                uploadDepositOperation(this, entity, transaction)
            )
        }
        // Whatever the callback assigned last. For type 0 or 1, this is the entity mapped by
        // `uploadOtherPaymentOperation`.
        return mappedEntity
    }

}
