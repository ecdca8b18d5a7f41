/*
 * Downloads accounting data from the API service into local storage. Each sync helper gives
 * fetchAllPages two lambdas: one requests a single page by number, and the other stores that
 * page's results in LocalCache. Most helpers also pass a `since` value and an attribute query
 * built by AttributeLists. Deletions go the other way, through EntityRepository, followed by a
 * timestamp write to LocalCache. file() picks a PDF or attachment endpoint by the UserFile type.
 */
package app.sync2

import android.util.Log
import accounting.sync.AttributeLists
import com.zenvonor.accounting.api.service.AccountingApiV3Service
import com.zenvonor.accounting.attachments.entities.UserFile
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps

class AccountingDownloader(
        private val service: AccountingApiV3Service,
        private val localCache: LocalCache,
        private val entityRepository: EntityRepository)
{
    private suspend fun syncOneOffs() {
        fetchAllPages(
                { page -> service.getPaymentMethods(page) },
                { paymentMethods -> localCache.savePaymentMethods(paymentMethods) })
    }

    /**
     * Requests pages of 50 credit notes, limited to the fields in the purchase-credit-note
     * attribute list and to changes after `since`.
     */
    private suspend fun purchaseCreditNotes(since: String) {
        fetchAllPages(
                { page ->
                    service.getPurchaseCreditNotes(page, 50,
                            AttributeLists.toQuery(AttributeLists.PURCHASE_CREDIT_NOTE), since)
                },
                { creditNotes -> localCache.savePurchaseCreditNotes(creditNotes) })
    }

    private suspend fun salesQuickEntries(since: String) {
        fetchAllPages(
                { page ->
                    service.getSalesQuickEntries(page, 50,
                            AttributeLists.toQuery(AttributeLists.SALES_QUICK_ENTRY), since)
                },
                { quickEntries -> localCache.saveSalesQuickEntries(quickEntries) })
    }

    /**
     * Unlike the neighbouring helpers, this one passes no page-size argument to getBankTransfers.
     */
    private suspend fun bankTransfers(since: String) {
        fetchAllPages(
                { page ->
                    service.getBankTransfers(page,
                            AttributeLists.toQuery(AttributeLists.BANK_TRANSFER), since)
                },
                { transfers -> localCache.saveBankTransfers(transfers) })
    }

    /**
     * Requests deletion records for `resourceType` in pages of 100, passing "deleted_at" with
     * `since`.
     */
    private suspend fun syncDeletableEntities(
            resourceType: String,
            since: String,
            entityClass: Class<out AbsApiEntity>,
            entity: CacheTimestamps.Entity,
            deletedEntity: CacheTimestamps.Entity) {
        fetchAllPages(
                { page -> service.getDeletedEntities(resourceType, page, 100, since, "deleted_at") },
                { deleted ->
                    if (deleted.isNotEmpty()) {
                        entityRepository.deleteAll(deleted, entityClass)
                        // Runs only after deleteAll returns, so if the delete throws, the deletion
                        // timestamp for this batch is not saved.
                        val latest = localCache.saveDeletedTimestamp(deleted, entity, deletedEntity, entityClass)
                        Log.i("SYNCHRO", "deleted " + deleted.size + " " + entity.name + " - latest=" + latest)
                    }
                })
    }

    suspend fun file(userFile: UserFile) = request {
        // the PDF endpoints take the "sent" flag as 0 or 1
        when (userFile.type) {
            // Each PDF branch sends the sent flag as an Int, so sentPdf true becomes 1.
            UserFile.Type.INVOICE_PDF ->
                service.getSalesInvoicePDF(userFile.url, if (userFile.sentPdf) 1 else 0)
            UserFile.Type.CORRECTIVE_PDF ->
                service.getCorrectiveSalesInvoicePDF(userFile.url, if (userFile.sentPdf) 1 else 0)
            UserFile.Type.QUOTE_PDF ->
                service.getSalesQuotePDF(userFile.url, if (userFile.sentPdf) 1 else 0)
            UserFile.Type.ESTIMATE_PDF ->
                service.getSalesEstimatePDF(userFile.url, if (userFile.sentPdf) 1 else 0)
            UserFile.Type.CREDIT_NOTE_PDF ->
                service.getSalesCreditNotePDF(userFile.url, if (userFile.sentPdf) 1 else 0)
            // Attachments are fetched by id rather than by url, with no sent flag.
            UserFile.Type.ATTACHMENT ->
                service.getAttachment(userFile.id)
        }
    }
}
