/*
 * Reads accounting data from a local Realm database opened with the given configuration and
 * returns it as DTO objects, some through the SyncStore interface. Each query opens a Realm in one
 * of two ways: directly with Realm.getInstance and closed by use, or through
 * executeRealmOperation. Results are converted with asDto or the mapping extensions inside that
 * scope and stored in outer variables or lists, which are returned after the scope ends. When a
 * lookup finds nothing, each method falls back to its own value: QUOTE, STANDARD, QUARTERLY, null,
 * an empty list or an empty string.
 */
package com.zenvonor.accounting.database.realm.operation

import app.format.toDto
import app.format.toSalesPriceType
import app.format.toServiceRateType
import app.format.RealmEntityMapper
import app.format.asDto
import app.items.SalesPriceTypeRepositoryImpl
import app.items.ServiceRateTypeRepository
import app.remote.SyncStore

import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.preferences.entities.BooleanPreference
import com.zenvonor.accounting.preferences.entities.RealmBooleanPreference
import com.zenvonor.accounting.productservice.entities.SalesPriceType
import com.zenvonor.accounting.productservice.entities.ServiceRateType
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.profile.entities.shortString
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.settings.entities.Subscription
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.taxes.entities.RealmTaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.RealmTaxScheme
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.taxes.entities.TaxScheme
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.Transaction

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Holds only the Realm configuration and no other state, so each method opens its own Realm for
 * that configuration.
 */
class RealmLoader(private val config: RealmConfiguration): SyncStore {

    /**
     * Counts rows in the Realm class that RealmEntityMapper pairs with each API class, in list
     * order, and stops at the first class with no rows. For example, with [A, B] where B has 0
     * rows the result is (false, B). An empty list, or a list where every class has rows, gives
     * (true, null).
     */
    override fun anyDataExistsLocally(listClazz: List<Class<out AbsApiEntity>>): Pair<Boolean, Class<out AbsApiEntity>?> {

        // Stays true unless the loop finds a class with no rows.
        var dataExists = true
        var clazzWithoutData: Class<out AbsApiEntity>? = null

        executeRealmOperation { realm ->

            for (clazz in listClazz) {

                val realmListClazz: Class<out RealmModel> = RealmEntityMapper.realmClassFor(clazz)
                val dataCount: Long = realm.where(realmListClazz).count()

                if (dataCount < 1) {
                    dataExists = false
                    clazzWithoutData = clazz
                    break
                }
            }
        }

        return Pair(dataExists, clazzWithoutData)
    }

    /** Get the document type of the quote/estimate with the given id, QUOTE if there is none */
    fun isQuoteOrEstimate(id: String): DocumentType? {

        // Starts as QUOTE, so an id with no stored quote/estimate still yields QUOTE.
        var documentType: DocumentType? = DocumentType.QUOTE

        executeRealmOperation(config) { realm ->

            val query = realm.where(RealmSalesQuoteEstimate::class.java)
            val queryResult = query.equalTo("id", id).findFirst()

            queryResult?.let {
                // The cast assumes the mapper turns RealmSalesQuoteEstimate into a
                // SalesQuoteEstimate.
                documentType = (it.asDto() as SalesQuoteEstimate).type
            }
        }

        return documentType
    }

    /**
     * Returns the id of the first stored tax scheme, or TaxScheme.STANDARD if none is stored. The
     * query has no filter, so "first" follows Realm's result order.
     */
    fun getDefaultTaxSchemeId(): String? {

        var defaultTaxSchemeId: String? = TaxScheme.STANDARD

        executeRealmOperation { realm ->

            val defaultTaxSchemeFromRealm = realm.where(RealmTaxScheme::class.java)
                .findFirst()?.asDto() as TaxScheme?

            defaultTaxSchemeFromRealm?.let {
                defaultTaxSchemeId = it.id
            }
        }

        return defaultTaxSchemeId
    }

    /**
     * Collects the ids of all stored businesses into a new list, which is empty when none are
     * stored.
     */
    fun businessesIds(): List<String> {

        val businesses = ArrayList<String>()

        val realm = Realm.getInstance(config)
        realm.use {

            val realmResults = realm.where(RealmBusiness::class.java)
                .findAll()

            businesses.addAll(realmResults.map { it.id })
        }

        return businesses
    }

    /**
     * Converts each of the other businesses to a DTO; mapNotNull drops rows that are null or that
     * map to null.
     */
    fun getOtherBusinesses(): List<Business> {

        val resultsList = arrayListOf<Business>()

        val realm = Realm.getInstance(config)
        realm.use {

            // Every business that is not the current one.
            val realmResults = RealmBusiness.queryOtherBusinesses(realm)
                .findAll()

            val list = realmResults.mapNotNull { it?.asDto() as Business? }
            resultsList.addAll(list)
        }

        return resultsList
    }

    /**
     * Returns null both when no business is stored and when the first business has no country
     * code. Otherwise the stored string is parsed by Country.Code.fromString.
     */
    override fun getCountryCode(): Country.Code? {

        var result: Country.Code? = null

        val realm = Realm.getInstance(config)
        realm.use {

            // This early return leaves the function from inside use, so the Realm is still closed.
            val realmResult = realm
                .where(RealmBusiness::class.java)
                .findFirst() ?: return null

            realmResult.countryCode?.let { realmCountryCode ->
                result = Country.Code.fromString(realmCountryCode)
            }
        }

        return result
    }

    /**
     * Same pattern as getDefaultTaxSchemeId: the first stored frequency's id, or QUARTERLY when
     * the table is empty.
     */
    fun getDefaultTaxReturnFrequencyId(): String?
    {

        var defaultTaxReturnFrequencyId: String? = TaxReturnFrequency.QUARTERLY

        executeRealmOperation { realm ->

            val defaultTaxReturnFrequencyFromRealm = realm.where(RealmTaxReturnFrequency::class.java)
                .findFirst()?.asDto() as TaxReturnFrequency?

            defaultTaxReturnFrequencyFromRealm?.let {
                defaultTaxReturnFrequencyId = it.id
            }
        }

        return defaultTaxReturnFrequencyId
    }

    /**
     * Picks the tax rate whose id is either "no_vat" or "no vat", checking both spellings in one
     * query. It returns null when neither exists.
     */
    fun getDefaultTaxRate(): TaxRate? {

        var result: TaxRate? = null

        val realm = Realm.getInstance(config)
        realm.use {

            val realmResult = realm
                .where(RealmTaxRate::class.java)
                .equalTo("id", "no_vat")
                .or().equalTo("id", "no vat")
                .findFirst() ?: return null

            result = realmResult.asDto() as TaxRate?
        }

        return result
    }

    /**
     * Reads the business chosen by RealmBusiness.queryCurrentBusiness. Each call also prints its
     * short form to standard output.
     */
    override fun getBusiness(): Business? {

        var resultBusiness: Business? = null

        val realm = Realm.getInstance(config)
        realm.use {

            val realmBusiness = RealmBusiness
                .queryCurrentBusiness(realm)
                .findFirst()

            resultBusiness = realmBusiness?.let { it.asDto() as Business }
            println("MULTI Business=${resultBusiness?.shortString()}")
        }

        return resultBusiness
    }

    /**
     * Looks up the subscription for the given business id through RealmBusiness.querySubscription
     * and maps it with toDto. It returns null when no match is found.
     */
    fun getBusinessSubscription(businessId: String): Subscription? {

        var resultSubscription: Subscription? = null

        val realm = Realm.getInstance(config)
        realm.use {

            val realmSubscription = RealmBusiness
                .querySubscription(realm, businessId)
                .findFirst()

            resultSubscription = realmSubscription?.toDto()
        }

        return resultSubscription
    }

    /**
     * Makes two Realm openings in sequence: one for the current business, then one for its
     * subscription. With no current business, an empty id is passed on.
     */
    override fun getSubscription(): Subscription? {

        val businessId = getBusiness()?.id ?: ""
        return getBusinessSubscription(businessId)
    }

    /**
     * Finds a boolean preference by id, or returns null when it is absent.
     */
    override fun getBooleanPreferenceFromId(id: String): BooleanPreference? {

        var dto: BooleanPreference? = null

        executeRealmOperation(config) { realm ->

            val queryResult = realm
                .where(RealmBooleanPreference::class.java)
                .equalTo("id", id)
                .findFirst()

            queryResult?.let {
                dto = it.asDto() as BooleanPreference
            }
        }

        return dto
    }

    /**
     * Loads every sales price type from SalesPriceTypeRepositoryImpl inside the operation. It
     * drops null entries and any that toSalesPriceType maps to null.
     */
    fun getSalesPriceTypes(): List<SalesPriceType> {

        val salesPriceTypes = ArrayList<SalesPriceType>()

        executeRealmOperation { realm ->

            val realmRateTypes = SalesPriceTypeRepositoryImpl(realm).getAll()

            salesPriceTypes
                .addAll(realmRateTypes.mapNotNull { it?.toSalesPriceType() }
            )
        }

        return salesPriceTypes
    }

    /**
     * Same as getSalesPriceTypes, but reads service rate types filtered by the KIND_RATE_TYPE kind
     * of ServiceRateTypeRepository.
     */
    fun getServiceRateTypes(): List<ServiceRateType> {

        val serviceRateTypes = ArrayList<ServiceRateType>()

        executeRealmOperation { realm ->

            val realmRateTypes = ServiceRateTypeRepository(realm, ServiceRateTypeRepository.KIND_RATE_TYPE).getAll()

            serviceRateTypes
                .addAll(realmRateTypes.mapNotNull { it?.toServiceRateType() }
            )
        }

        return serviceRateTypes
    }

    /**
     * Builds a Country from the current business's country code and name, with the default sync
     * status. The return@with null makes the whole result null when there is no current business
     * or its code is null.
     */
    fun getDefaultCountry(): Country? {

        val realm = Realm.getInstance(config)
        realm.use {

            return with(RealmBusiness
                .queryCurrentBusiness(realm)
                .findFirst()
            ) {
                Country(
                    this?.countryCode ?: return@with null,
                    SyncStatus.getDefault(),
                    this.countryName
                )
            }
        }
    }

    /**
     * Convenience overload that supplies this loader's own configuration.
     */
    fun executeRealmOperation(operation: (realm: Realm) -> Unit) {
        executeRealmOperation(config, operation)
    }

    /**
     * Returns the first stored financial settings as a DTO, or null when none are stored.
     */
    override fun getFinancialSettings(): FinancialSettings? {

        val realm = Realm.getInstance(config)
        realm.use {

            val realmResult =
                it.where(RealmFinancialSettings::class.java)
                    .findFirst()
                    ?: return null

            return realmResult.asDto() as FinancialSettings?
        }
    }

    /**
     * Never returns null: it gives an empty string when no settings exist or their base currency
     * is null.
     */
    override fun getBaseCurrency(): String {

        val realm = Realm.getInstance(config)
        realm.use {

            val realmResult =
                it.where(RealmFinancialSettings::class.java)
                    .findFirst()
                    ?.baseCurrency ?: ""

            return realmResult
        }

    }

    /**
     * Selects transactions whose sync code matches any of the three needs-sync statuses: create,
     * update or delete. The three equalTo clauses are joined with or().
     */
    fun getUnsyncedTransactions(): MutableList<Transaction>? {

        val transactions = ArrayList<Transaction>()
        
        executeRealmOperation { realm ->

            val query = realm.where(RealmTransaction::class.java)

            query
               .equalTo("sync", SyncStatus.NEEDS_SYNC_CREATE.statusCode)
               .or()
               .equalTo("sync", SyncStatus.NEEDS_SYNC_UPDATE.statusCode)
               .or()
               .equalTo("sync", SyncStatus.NEEDS_SYNC_DELETE.statusCode)

            val listResults: RealmResults<out RealmModel?> = query.findAll()

            // filterIsInstance keeps only DTOs that are Transaction. The list is empty, not null,
            // when nothing matches.
            val listDto: List<Dto?> = listResults.mapNotNull { it?.asDto() }
            transactions.addAll(listDto.filterIsInstance(Transaction::class.java))
        }

        return transactions
    }

    /**
     * Same three-way sync-status query as getUnsyncedTransactions, applied to attachments.
     */
    fun getUnsyncedAttachments(): MutableList<Attachment>? {

        val attachments = ArrayList<Attachment>()

        executeRealmOperation { realm ->

            val query = realm.where(RealmAttachment::class.java)

            query
                .equalTo("sync", SyncStatus.NEEDS_SYNC_CREATE.statusCode)
                .or()
                .equalTo("sync", SyncStatus.NEEDS_SYNC_UPDATE.statusCode)
                .or()
                .equalTo("sync", SyncStatus.NEEDS_SYNC_DELETE.statusCode)

            val listResults: RealmResults<out RealmModel?> = query.findAll()

            val listDto: List<Dto?> = listResults.mapNotNull { it?.asDto() }
            attachments.addAll(listDto.filterIsInstance(Attachment::class.java))
        }

        return attachments
    }

    /**
     * Get Document by its ID.
     *
     * @param id     document ID
     * @return document
     */
    fun getDocument(id: String, documentType: DocumentType): Document? {

        var document: Document? = null

        executeRealmOperation(config) { realm ->

            val realmClazz = RealmEntityMapper.realmClassFor(documentType.apiClass())

            val queryResult = realm
                .where(realmClazz)
                .equalTo("id", id)
                .findFirst()

            queryResult?.let {
                // The cast assumes every Realm class mapped from a document type produces a
                // Document DTO.
                document = it.asDto() as Document
            }
        }

        return document
    }

    companion object {

        /**
         * Set from RealmSaver's simple class name.
         */
        val TAG: String = RealmSaver::class.java.simpleName
    }

}
