/*
 * Connects remote fetches through service with writes into localCache for a sync run. The suspend
 * loaders each fetch one page or one record, and the savers persist items they are given, so the
 * caller passes data from one to the other. The ledger saver also adds the saved ids to a list the
 * caller owns.
 */
package app.sync2

import android.util.Log
import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus
import com.zenvonor.accounting.profile.entities.ApiBusiness
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmSubscription
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount
import accounting.sync.AttributeLists

class AccountingDownloader : AccountingSync() {

fun countriesSaver (items: List<CountryInfo> )  = localCache.saveCountries(items)

fun contactTypesSaver (items: List<ContactTypeInfo> )  = localCache.saveContactTypes(items)

fun purchaseInvoicesSaver (items: List<PurchaseInvoice> )  = localCache.savePurchaseInvoices(items)

fun businessSaver (business: ApiBusiness?): Pair<RealmBusiness?, RealmSubscription?>?{
  // A null business returns null without touching the cache.
  if (business == null) return null

  return localCache.saveCompleteBusiness(business)
}

suspend fun businessLoader(businessId: String) = service.getBusiness(businessId, "all")

fun ledgerAccountsSaver(accounts: List<ApiLedgerAccount>, accountIds: MutableList<String>) {
  Log.i("SYNCHRO", "saveLedgerAccounts  " + accounts.size)
  localCache.saveLedgerAccounts(accounts)
  // Ids are appended only after saving, so the list grows across pages and keeps any repeated ids.
  accountIds.addAll(accounts.map { it.id })
  }

  suspend fun contactTypesLoader(page: Int) = service.getContactTypes(page)

  suspend fun financialSettingsLoader() = service.getFinancialSettings()

  suspend fun bankAccountTypesLoader(page: Int) = service.getBankAccountTypes(page = page)

  /**
   * Countries are fetched 200 per page, while purchase invoices and other payments use 50.
   */
  suspend fun countriesLoader(page: Int) = service.getCountries(page, 200)

  suspend fun purchaseInvoicesLoader(page: Int, filter: String) = service
    .getPurchaseInvoices(page, 50, AttributeLists.joinAttributes(AttributeLists.purchaseMigratedFields), filter)

  suspend fun otherPaymentsLoader(page: Int, filter: String) = service
    .getOtherPayments(page, 50, AttributeLists.joinAttributes(AttributeLists.transactionFields), filter)

/** Saves all sales quotes except drafts. */
  fun salesQuotesFilter(items: List<ApiSalesQuote>) {
  // Quotes with a null status are kept, because null never equals the draft name.
  localCache.saveSalesQuotes(items.filter {  it.status?.id != QuoteDocumentStatus.DRAFT.name })
  }
}
