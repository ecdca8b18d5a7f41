/*
 * Declares suspend operations that callers await from a coroutine. All but uploadAttachment return
 * Unit, so a caller learns the outcome only through a normal return or a thrown exception. Some
 * operations take a String id and act on one entity; the rest take no argument. The interface
 * imposes no call order between operations.
 */
package app.remote

import com.zenvonor.accounting.attachments.entities.UserFile
import okhttp3.ResponseBody

interface DataFetcher {
    suspend fun syncProfile()
    suspend fun syncSettings()
    suspend fun syncTaxes()
    suspend fun syncContacts()
    /**
     * One of several single-entity variants that take a String id alongside a no-argument
     * counterpart.
     */
    suspend fun syncContact(contactId: String)
    suspend fun syncProducts()
    suspend fun syncServices()
    suspend fun syncInvoices()
    suspend fun syncPurchases()
    suspend fun syncPurchaseById(purchaseId: String)
    suspend fun syncBankAccounts()
    suspend fun syncLedger()
    suspend fun syncJournals()
    suspend fun syncAttachments()
    suspend fun syncCountries()
    suspend fun syncCreditNotes()
    suspend fun syncDeposits()
    suspend fun syncEntityById(entityId: String)
    suspend fun syncEstimates()
    suspend fun syncTransfers()
    suspend fun syncPaymentMethods()
    suspend fun syncQuickEntries()
    suspend fun syncRegions()
    suspend fun syncRegionById(entityId: String)
    suspend fun syncAllowances()
    suspend fun syncAllowanceById(entityId: String)
    /**
     * Suspends during the upload and returns the server's response body, or null.
     */
    suspend fun uploadAttachment(userFile: UserFile): ResponseBody?
    suspend fun syncSubscriptions()
    suspend fun syncUserPreferences()
    suspend fun syncEmailSettings()
    suspend fun syncEmailSettingsById(entityId: String)
    suspend fun syncTaxProfiles()
    suspend fun syncRateTypes()
    suspend fun syncRateTypeById(entityId: String)
    suspend fun syncStockItemById(entityId: String)
    suspend fun syncStockItems()
    suspend fun syncCurrencies()
    suspend fun syncBusinesses()
    suspend fun syncBusinessSettings()
    suspend fun syncCisSettings()
    suspend fun syncWarehouses()
    suspend fun syncWarehouseById(entityId: String)
    suspend fun syncQuotes()
    suspend fun syncTaxRates()
    suspend fun syncSalesQuickEntries()
    suspend fun syncPurchaseQuickEntries()
}
