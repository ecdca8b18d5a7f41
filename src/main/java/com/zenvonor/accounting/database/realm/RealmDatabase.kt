/*
 * Implements the app's data repository over Realm, with one database per OAuth region, user and
 * business. Construction opens the instance manager and then reads stored data to fix the
 * business's country code and currency. Reads go through loader(), writes through saver() and
 * deletions through deleter(). Each of these builds a fresh helper on the Realm it is given, or on
 * the manager's default instance when given null. On top of these, the class compares local entity
 * counts with server counters, checks that mandatory and one-off data exist, and resolves
 * allocated artefacts to documents and payments. It also decides whether an entity may be deleted,
 * and closes or wipes the database on a single-thread scheduler.
 */
package com.zenvonor.accounting.database.realm

import android.content.Context
import android.util.Log
import app.analytics2.LogSink
import app.data.access.DtoRepository
import app.realm.Deleter
import app.realm.Loader
import app.realm.RealmDataSource
import app.realm.RealmDeleter2
import app.realm.RealmDtoSaver
import app.realm.RealmInstanceManager
import app.realm.Saver
import app.sync2.entityTypesFor
import app.sync2.requiredOneOffTypes
import app.sync2.validateOneOffs
import app.util.LocaleHelper
import app.util2.logInvalidCountryCode
import params.ListParams
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.country.entities.Country.Code
import com.zenvonor.accounting.database.realm.operation.count
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.PurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.SalesQuickEntry
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.settings.entities.Subscription
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.Counter
import com.zenvonor.accounting.synchronization.entities.CounterType
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.counts
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.Payment
import io.realm.Realm
import rx.Scheduler
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.Executors

class RealmDatabase(context: Context, userId: String, businessId: String, useEncryption: Boolean, appVersionCode: Int,
                    val crashReporter: LogSink, defaultCountryCode: Code) : DtoRepository {

    /**
     * Single-thread executor handed to realmInstances.closeAll, so the close work passed to it
     * runs on one dedicated thread.
     */
    override val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    override val realmInstances: RealmInstanceManager
    override val dataSources : RealmInstancesDaoProvider

    override val currencyCode: String

    override val countryCode: Code

    init {

        // The default country code must map to an OAuth region; if oauthRegion() returns null, the
        // !! throws and construction fails.
        val region = defaultCountryCode.oauthRegion()!!
        Log.e(TAG, "init RealmDatabase for $region user:$userId business:$businessId encrypted=$useEncryption")
        // realmInstances must be assigned before loader() is first called below, because
        // loader(null) falls back to realmInstances.getInstance().
        realmInstances = RealmInstanceManager(context, region, userId, businessId, useEncryption, appVersionCode)
        dataSources = RealmInstancesDaoProvider(realmInstances)

        // A country code stored in the database wins; defaultCountryCode is used only when the
        // loader returns null.
        this.countryCode = loader().countryCode ?: defaultCountryCode

        // OTHER is rejected whether it came from stored data or from the default, so construction
        // fails with IllegalStateException.
        if (countryCode == Code.OTHER)
            throw IllegalStateException("Country OTHER is not valid for a business country code. Data might be corrupted.")

        val baseCurrency: String = loader().baseCurrency
        // An empty stored base currency means the currency is derived from the country through
        // LocaleHelper; a non-empty value such as "EUR" is kept as is.
        this.currencyCode = if (baseCurrency.isEmpty()) LocaleHelper.toCurrencyCode(countryCode) else baseCurrency

        Log.e(TAG, "init RealmDatabase for business $businessId ($countryCode) $currencyCode")
    }

    /**
     * Counting Account rows forces the default instance to open and run a query; any exception
     * this raises propagates to the caller.
     */
    override fun validateSanity() {
        realmInstances.getInstance().count(Account::class.java)
    }

    override fun clearCaches() {
        // Removes every CacheTimestamps row from the default instance; entity data is left in
        // place.
        deleter(null).delete(CacheTimestamps::class.java)
    }

    override fun closeAll() {
        try {
            realmInstances.closeAll(scheduler)
        } catch (e: InterruptedException) {
            // Interruption while closing is logged and swallowed; other exceptions still
            // propagate.
            crashReporter.logError(e)
        }
    }

    /**
     * Closes all Realm instances and deletes the database.
     */
    override fun reset() {
        try {
            realmInstances.closeAll(scheduler)
            // Runs only after closeAll returns normally; if closeAll is interrupted, control jumps
            // to the catch and the files are not deleted.
            Realm.deleteRealm(realmInstances.config)
        } catch (e: InterruptedException) {
            crashReporter.logError(e)
        }
    }


    /**
     * Returns one Counter, carrying the local value, for each server counter whose local count
     * differs. For example, server CONTACTS=10 with 12 local contacts yields Counter(CONTACTS,
     * 12), while equal counts add nothing. Counter types not handled below are ignored, and an
     * empty input gives an empty list.
     */
    override fun compareLocalDataCounts(serverDataCounts: List<Counter>): List<Counter> {

        // All transactions are loaded and split once up front; the destructured components are
        // taken in the order payments, palo, transfers, deposits, matching the counts() result.
        val (localPayments, localPalo, localTransfers, localDeposits) = getAll(null, Transaction::class.java).counts()

        return ArrayList<Counter>().also { out ->

            for (oldCounter in serverDataCounts) {
                when (oldCounter.key) {
                    CounterType.CONTACTS -> {
                        val localCount = loader().countDtos(Contact::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.CONTACTS, localCount))
                    }
                    CounterType.BANK_ACCOUNTS -> {
                        val localCount = loader().countDtos(Account::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.BANK_ACCOUNTS, localCount))
                    }
                    CounterType.LEDGER_ACCOUNTS -> {
                        val localCount = loader().countDtos(LedgerAccount::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.LEDGER_ACCOUNTS, localCount))
                    }
                    CounterType.PRODUCTS -> {
                        val localCount = loader().countDtos(Product::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.PRODUCTS, localCount))
                    }
                    CounterType.SERVICES -> {
                        val localCount = loader().countDtos(Service::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.SERVICES, localCount))
                    }
                    CounterType.TRANSFERS -> {
                        val localCount = localTransfers.toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.TRANSFERS, localCount))
                    }
                    CounterType.DEPOSITS -> {
                        val localCount = localDeposits.toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.DEPOSITS, localCount))
                    }
                    CounterType.OTHER_PAYMENTS -> {
                        // Reported as the sum of the first two transaction components; for
                        // example, 4 payments and 2 palo give 6.
                        val localCount = (localPayments + localPalo).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.OTHER_PAYMENTS, localCount))
                    }
                    CounterType.CONTACT_PAYMENTS -> {
                        val localCount = loader().countDtos(TalreLia::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.CONTACT_PAYMENTS, localCount))
                    }
                    CounterType.CONTACT_ALLOCATIONS -> {
                        val localCount = loader().countDtos(ContactAllocation::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.CONTACT_ALLOCATIONS, localCount))
                    }
                    CounterType.ATTACHMENTS -> {
                        val localCount = loader().countDtos(Attachment::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.ATTACHMENTS, localCount))
                    }

                    CounterType.SALES_INVOICES -> {
                        val localCount = loader().countDtos(SalesInvoice::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.SALES_INVOICES, localCount))
                    }
                    // Both keys count SalesQuoteEstimate and report under QUOTES. A server
                    // SALES_ESTIMATES=3 with 5 local items yields Counter(QUOTES, 5), so when both
                    // keys arrive and differ, two QUOTES counters are added.
                    CounterType.SALES_ESTIMATES, CounterType.QUOTES -> {
                        val localCount = loader().countDtos(SalesQuoteEstimate::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.QUOTES, localCount))
                    }
                    CounterType.SALES_CREDIT_NOTES -> {
                        val localCount = loader().countDtos(SalesCreditNote::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.SALES_CREDIT_NOTES, localCount))
                    }
                    CounterType.SALES_QUICK_ENTRIES -> {
                        val localCount = loader().countDtos(SalesQuickEntry::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.SALES_QUICK_ENTRIES, localCount))
                    }

                    CounterType.PURCHASE_INVOICES -> {
                        val localCount = loader().countDtos(PurchaseInvoice::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.PURCHASE_INVOICES, localCount))
                    }
                    CounterType.PURCHASE_CREDIT_NOTES -> {
                        val localCount = loader().countDtos(PurchaseCreditNote::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.PURCHASE_CREDIT_NOTES, localCount))
                    }
                    CounterType.PURCHASE_QUICK_ENTRIES -> {
                        val localCount = loader().countDtos(PurchaseQuickEntry::class.java).toLong()
                        if (localCount != oldCounter.value) out.add(Counter(CounterType.PURCHASE_QUICK_ENTRIES, localCount))
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Returns true only when business, subscription and financial settings exist and the one-offs
     * are present. A missing subscription falls through to false without logging, and any
     * Throwable is logged and turned into false.
     */
    override fun hasMandatoryData(realm: Realm?): Boolean {
        try {
            val business = loader(realm).business
            if (business != null) {
                val subscription: Subscription? = loader(realm).subscription
                if (subscription != null) {

                    val subscriptionType = subscription.toSubscriptionType()
                    val financialSettings = loader(realm).financialSettings != null
                    // Passes null rather than the given realm, so one-offs are checked on the
                    // manager's default instance using this object's country code.
                    val oneOffsDownloaded = oneOffsDownloaded(countryCode, subscriptionType, null)

                    return financialSettings && oneOffsDownloaded
                }
            } else {
                Log.e(TAG, """SYNCHRO hasMandatoryData: basic data missing:
                        country=$countryCode 
                        business='$business' 
                        db=${realm?.configuration?.details()}""".trimIndent())
            }

        } catch (t: Throwable) {
            Log.e(TAG, "SYNCHRO hasMandatoryData: $t")
        }

        return false
    }

    override fun deleter(realm: Realm?): Deleter {
        // A new deleter is built on every call; the same null fallback is used by saver() and
        // loader().
        return realm?.let { RealmDeleter2(it) } ?: RealmDeleter2(realmInstances.getInstance())
    }

    override fun saver(realm: Realm?): Saver {
        return realm?.let { RealmDtoSaver(it) } ?: RealmDtoSaver(realmInstances.getInstance())
    }

    /**
     * The unchecked cast trusts the loader to return elements of clazz; a mismatch would only
     * surface when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Dto> getAll(listParams: ListParams?, clazz: Class<T>, realm: Realm?): List<T> =
        loader(realm).getList(listParams, clazz) as List<T>

    @Suppress("UNCHECKED_CAST")
    override fun <T : Dto> get(id: String, clazz: Class<T>, realm: Realm?): T? =
            loader(realm).findDto(clazz, id) as T?

    override fun loader(realm: Realm?): Loader {
        return realm?.let { RealmDataSource(it) } ?: RealmDataSource(realmInstances.getInstance())
    }

    /**
     * This method does a best effort to determine if all one-offs are ready (given
     * a subscription).
     *
     * @return whether the required one-off data is present locally
     */
    override fun oneOffsDownloaded(countryCode: Code, subscriptionType: AccountingEdition, realm: Realm?) : Boolean {

        logInvalidCountryCode(countryCode)

        // UNKNOWN is only logged with a stack trace; the check still continues with it.
        if(subscriptionType == AccountingEdition.UNKNOWN) {
            Log.e("SYNCHRO", " OneOffsManager called with invalid subscription type UNKNOWN")
            Thread.dumpStack()
        }

        val loader = loader(realm)

        // Validation of the country and edition pair runs before the required types are computed
        // from the same pair.
        validateOneOffs(countryCode, subscriptionType)

        val requiredOneOffs = requiredOneOffTypes(subscriptionType, countryCode)

        logInvalidCountryCode(countryCode)

        // Queries the required one-off types together with the country's entity types. The Pair's
        // first value is the answer, and its second is the class named in the log when the answer
        // is false.
        val result = loader.anyDataExistsLocally(requiredOneOffs + entityTypesFor(countryCode))

        if(!result.first) {
            Log.e(TAG, "SYNCHRO One-offs not ready for $countryCode. There are no ${result.second?.simpleName}" )
        }

        return result.first
    }

    override // Access local data mapped to payment or allocation
    /**
     * Each artefact is looked up by type flags: it may land in both lists if it is both a
     * payment-or-allocation and a document, or in neither. Lookups that find nothing are logged
     * and skipped, and output order follows input order.
     */
    fun resolveAllocatedArtifacts(artifacts: List<AllocatedArtefact>): Pair<List<Document>, List<Payment>> {
        val documents = ArrayList<Document>()
        val payments = ArrayList<Payment>()

        for (allocation in artifacts) {

            if (allocation.artifactType.isPaymentOrAllocation) {

                dataSources.payments().resolveAllocatedArtefact(allocation)?.run {
                    payments.add(this)

                } ?: run {
                    Log.e(TAG, "Could not find pointed ${allocation.artifactType} ${allocation.artifactDisplayName} ${allocation.artifactId}")
                }
            }

            if (allocation.artifactType.isDocument) {

                dataSources.documents().findArtefactDocument(allocation)?.run {
                    documents.add(this)

                } ?: run {
                    Log.e(TAG, "Could not find pointed ${allocation.artifactType} ${allocation.artifactDisplayName} ${allocation.artifactId}")
                }
            }
        }

        return Pair(documents, payments)
    }

    /**
     * A missing Contact or Account counts as not deletable, while a missing Product or Service
     * counts as deletable. For example, an unknown product id returns true and an unknown contact
     * id returns false. Any other class is never deletable.
     */
    override fun <T : Dto> isDeletable(id: String, clazz: Class<T>, realm: Realm?): Boolean {
        val isDeletable: Boolean
        if (clazz == Contact::class.java) {
            val contact = get(id, clazz, realm) as Contact?
            isDeletable = contact?.run { deletable } ?: false
        } else if (clazz == Account::class.java) {
            val account = get(id, clazz, realm) as Account?
            isDeletable = account?.run { deletable } ?: false
        } else if (clazz == Product::class.java) {
            val product = get(id, clazz, realm) as Product?
            isDeletable = product?.run { deletable } ?: true
        } else if (clazz == Service::class.java) {
            val service = get(id, clazz, realm) as Service?
            isDeletable = service?.run { deletable } ?: true
        } else {
            isDeletable = false
        }

        return isDeletable
    }

    companion object {
        /**
         * Log tag for this class; oneOffsDownloaded also logs the UNKNOWN case under "SYNCHRO".
         */
        val TAG = "RealmDatabase"
    }

}
