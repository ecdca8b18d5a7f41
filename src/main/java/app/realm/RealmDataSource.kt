/*
 * Reads data for the Loader interface from the single Realm passed to the constructor, and every
 * query in it runs on that Realm. Most methods map a Dto or API entity class to its Realm table
 * through RealmDtoMapper or RealmEntityMapper, then count rows or load lists that are filtered
 * back to the requested class. Business, settings and subscription lookups build on those list and
 * query helpers. Payment and allocation lookups convert each Realm row to its Dto separately, so
 * one row that fails to convert is dropped instead of failing the whole list. The counter methods
 * combine per-table counts and per-type counts into DbCounter lists.
 */
package app.realm

import android.util.Log

import app.analytics.CrashReporter
import app.analytics.DateFormatter
import app.format.RealmDtoMapper
import app.format.RealmEntityMapper
import app.format.realmContactAllocationToDto
import app.format.realmSubscriptionToDto
import app.format.realmTalreLiaToDto

import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.realm.operation.getList
import com.zenvonor.accounting.database.realm.operation.find
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.PurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.SalesQuickEntry
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.preferences.entities.BooleanPreference
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.shortString
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.RealmSubscription
import com.zenvonor.accounting.settings.entities.Subscription
import com.zenvonor.accounting.synchronization.entities.DbCounter
import com.zenvonor.accounting.synchronization.entities.DbCounterType
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocationTypeId
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId
import com.zenvonor.accounting.transactions.payment.entities.PaymentOnAccount
import com.zenvonor.accounting.transactions.payment.entities.RealmContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia

import io.realm.Realm
import io.realm.RealmQuery

import params.ListParams

class RealmDataSource(private val realm: Realm): Loader {

    /**
     * Returns (true, null) only when every listed class has at least one row. It stops at the
     * first empty table and returns (false, thatClass). An empty list returns (true, null).
     */
    override fun anyDataExistsLocally(listClazz: List<Class<out AbsApiEntity>>): Pair<Boolean, Class<out AbsApiEntity>?> {
        listClazz.forEach {
            // The listed classes are API entities: their Realm table is the one the loader counts.
            val realmClass = RealmEntityMapper.realmClassFor(it)
            val count = realm.where(realmClass).count()
            if (count < 1L) {
                return Pair(false, it)
            }
        }
        return Pair(true,null)
    }

    override fun findDto(dtoClass: Class<out Dto>, id: String): Dto? {
        val dto = realm.find(dtoClass, id)
        // A missing BooleanPreference becomes a default instance built from the id, so this method
        // never returns null for that class. A missing row of any other class returns null.
        return if (dtoClass == BooleanPreference::class.java && dto == null) BooleanPreference(id) else dto
    }

    override fun countDtos(dtoClass: Class<out Dto>): Long {
        val realmClass = RealmDtoMapper.realmClassOf(dtoClass)
        val count = realm.where(realmClass).count()
        // Logs every count at warning level.
        Log.w(TAG, "count: $dtoClass $count")
        return count
    }

    override fun getList(expensive: ListParams?, dtoClass: Class<out Dto>): List<Dto> {
        // The ListParams may be null, as getAllDto passes. filterIsInstance drops any loaded
        // element that is not an instance of dtoClass.
        return realm.getList(dtoClass, expensive).filterIsInstance(dtoClass)
    }

    override fun getBooleanPreferenceFromId(id: String): BooleanPreference? {
        return try {
            // findDto never returns null for BooleanPreference, so null here comes only from the
            // catch, when the lookup or the cast throws.
            BooleanPreference::class.java.cast(findDto(BooleanPreference::class.java, id))
        } catch (ex: Exception) {
            null
        }
    }

    override fun getBusiness(): Business? {
        // The elvis applies after the cast, so the method returns null when there is no
        // current-business row.
        val business = RealmBusiness.queryCurrentBusiness(realm).findFirst() as RealmBusiness? ?: return null
        val model = RealmDtoMapper.realmToDto(business) as Business?
        this.getBusinessShortString(model)
        return model
    }

    private fun getBusinessShortString(model: Business?) {
        // Prints "null" in place of the short string when no business was mapped.
        println("MULTI Business=" + if (model == null) null else model.shortString())
    }

    override fun getCountryCode(): Country.Code? {
        val businesses = getAllDto(Business::class.java)
        // Uses the first Business in list order. The result is null when there are no businesses
        // or the first one's address has no country.
        return if (businesses.isEmpty()) null else businesses.first().address.country?.countryCode()
    }

    override fun getFinancialSettings(): FinancialSettings? {
        return getAllDto(FinancialSettings::class.java).firstOrNull()
    }

    override fun getBaseCurrency(): String? {
        val settings = getAllDto(FinancialSettings::class.java)
        // Returns "" instead of null when no FinancialSettings row exists, and null only when the
        // first row's baseCurrency is null.
        return if (settings.isEmpty()) "" else settings.first().baseCurrency
    }

    private fun <T : Dto> getAllDto(clazz: Class<T>): List<T> {
        return realm.getList(clazz, null).filterIsInstance(clazz)
    }

    override fun getSubscription(): Subscription? {
        // Falls back to "" as the business id when getBusiness returns null. The method returns
        // null when no subscription row matches.
        val realmSubscription = RealmBusiness.querySubscription(realm, getBusiness()?.id ?: "")
                                                .findFirst() as RealmSubscription? ?: return null

        return realmSubscriptionToDto(realmSubscription)
    }

    override fun getAllocationsForDocument(documentId: String): List<ContactAllocation> {
        return try {
            val query: RealmQuery<RealmContactAllocation> =
                    realm.where(RealmContactAllocation::class.java)
            // The field path goes through the allocatedArtefacts link, so an allocation matches
            // when any of its linked artefacts has this artifactId.
            query.equalTo("allocatedArtefacts.artifactId", documentId)

            query.findAll()
                    .mapNotNull {
                        try {
                            realmContactAllocationToDto(it)
                        } catch (e: Exception){
                            CrashReporter.logException(e)
                            null
                        }
                    }
        } catch (t: Exception) {
            // A failure while building or running the query is logged and returns an empty list
            // instead of propagating.
            Log.e(TAG, "getAllocationsForDocument: " + t.message)
            emptyList()
        }
    }

    override fun getPaymentsForDocument(documentId: String): List<TalreLia> {
        return try {
            val query: RealmQuery<RealmTalreLia> =
                    realm.where(RealmTalreLia::class.java)
            // Uses the same artefact link match as getAllocationsForDocument, applied to the
            // payment table.
            query.equalTo("allocatedArtefacts.artifactId", documentId)

            query.findAll()
                    .mapNotNull { realmPayment ->
                        try {
                            realmTalreLiaToDto(realmPayment)
                        } catch (e: Exception){
                            CrashReporter.logException(e)
                            null
                        }
                    }
        } catch (t: Exception) {
            Log.e(TAG, "getPaymentsForDocument: " + t.message)
            emptyList()
        }
    }

    /**
     * Compares the stored transactionType with the enum constant's name, so rows must hold the
     * constant name as a string to be counted.
     */
    fun countPaymentsByType(type: TalreLiaTypeId): Long {
        val realmClass = RealmDtoMapper.realmClassOf(TalreLia::class.java)
        val typeFieldName = "transactionType"

        return realm.where(realmClass)
                .equalTo(typeFieldName, type.name)
                .count()
    }

    /**
     * Matches by enum name, as countPaymentsByType does, but on the ContactAllocation table.
     */
    fun countAllocationsByType(type: ContactAllocationTypeId): Long {
        val realmClass = RealmDtoMapper.realmClassOf(ContactAllocation::class.java)
        val typeFieldName = "transactionType"

        return realm.where(realmClass)
                .equalTo(typeFieldName, type.name)
                .count()
    }

    /**
     * Unlike the payment and allocation counts, this matches the type by ordinal, so reordering
     * TransactionTypeEnum constants changes which rows are counted.
     */
    fun countTransactionsByType(type: TransactionTypeEnum): Long {
        val realmClass = RealmDtoMapper.realmClassOf(Transaction::class.java)
        val typeFieldName = "type"

        return realm.where(realmClass)
                .equalTo(typeFieldName, type.ordinal)
                .count()
    }

    override fun getDbCounters(): List<DbCounter> {
        // Makes four passes over DbCounterType.values(), and each pass keeps only the types its
        // when names. The result is grouped as general tables, sales documents, purchase documents
        // and bank transaction types, each group in enum declaration order. Types that no pass
        // names are omitted, including the payment types.
        var counters = DbCounterType.values().mapNotNull { type ->
            when (type) {
                DbCounterType.BANK_ACCOUNTS -> DbCounter(type, countDtos(Account::class.java))
                DbCounterType.LEDGER_ACCOUNTS -> DbCounter(type, countDtos(LedgerAccount::class.java))
                DbCounterType.ATTACHMENTS -> DbCounter(type, countDtos(Attachment::class.java))
                DbCounterType.PRODUCTS -> DbCounter(type, countDtos(Product::class.java))
                DbCounterType.SERVICES -> DbCounter(type, countDtos(Service::class.java))
                DbCounterType.CONTACTS -> DbCounter(type, countDtos(Contact::class.java))
                else -> null
            }
        }

        counters += DbCounterType.values().mapNotNull { type ->
            when (type) {
                DbCounterType.SALES_INVOICES -> DbCounter(type, countDtos(SalesInvoice::class.java))
                DbCounterType.SALES_CREDIT_NOTES -> DbCounter(type, countDtos(SalesCreditNote::class.java))
                DbCounterType.SALES_QUICK_ENTRIES -> DbCounter(type, countDtos(SalesQuickEntry::class.java))
                DbCounterType.QUOTES -> DbCounter(type, countDtos(SalesQuoteEstimate::class.java))
                else -> null
            }
        }

        counters += DbCounterType.values().mapNotNull { type ->
            when (type) {
                DbCounterType.PURCHASE_INVOICES -> DbCounter(type, countDtos(PurchaseInvoice::class.java))
                DbCounterType.PURCHASE_CREDIT_NOTES -> DbCounter(type, countDtos(PurchaseCreditNote::class.java))
                DbCounterType.PURCHASE_QUICK_ENTRIES -> DbCounter(type, countDtos(PurchaseQuickEntry::class.java))
                else -> null
            }
        }

        counters += DbCounterType.values().mapNotNull { type ->
            when (type) {
                DbCounterType.TRANSFERS -> DbCounter(type, countTransactionsByType(TransactionTypeEnum.BANK_TRANSFER))
                DbCounterType.DEPOSITS -> DbCounter(type, countTransactionsByType(TransactionTypeEnum.BANK_DEPOSIT))
                DbCounterType.MONEY_IN -> DbCounter(type, countTransactionsByType(TransactionTypeEnum.INCOME))
                DbCounterType.MONEY_OUT -> DbCounter(type, countTransactionsByType(TransactionTypeEnum.EXPENSE))
                else -> null
            }
        }

        // Returns a new list built from the accumulated counters.
        return counters.toList()
    }

    override fun getPaymentDbCounters(): List<DbCounter> {
        // Same pass pattern as getDbCounters: payment types counted by TalreLia transaction type,
        // then allocation types.
        var counters = DbCounterType.values().mapNotNull { type ->
            when (type) {
                DbCounterType.VENDOR_PAYMENT -> DbCounter(type, countPaymentsByType(TalreLiaTypeId.VENDOR_PAYMENT))
                DbCounterType.CUSTOMER_RECEIPT -> DbCounter(type, countPaymentsByType(TalreLiaTypeId.CUSTOMER_RECEIPT))
                DbCounterType.VENDOR_REFUND -> DbCounter(type, countPaymentsByType(TalreLiaTypeId.VENDOR_REFUND))
                DbCounterType.CUSTOMER_REFUND -> DbCounter(type, countPaymentsByType(TalreLiaTypeId.CUSTOMER_REFUND))

                else -> null
            }
        }

        counters += DbCounterType.values().mapNotNull { type ->
            when (type) {
                DbCounterType.VENDOR_ALLOCATION -> DbCounter(type, countAllocationsByType(ContactAllocationTypeId.VENDOR_ALLOCATION))
                DbCounterType.CUSTOMER_ALLOCATION -> DbCounter(type, countAllocationsByType(ContactAllocationTypeId.CUSTOMER_ALLOCATION))

                else -> null
            }
        }

        // Appended last whatever its enum position. It counts the whole PaymentOnAccount table
        // with no type filter.
        counters += DbCounter(DbCounterType.PAYMENT_ON_ACCOUNT,
                realm.where(RealmDtoMapper.realmClassOf(PaymentOnAccount::class.java)).count())

        return counters.toList()
    }

    companion object {
        /**
         * Log tag shared by the count and error logging above.
         */
        private val TAG = RealmDataSource::class.java.simpleName
    }

}
