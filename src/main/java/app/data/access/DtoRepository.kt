package app.data.access

import app.realm.Deleter
import app.realm.Loader
import app.realm.RealmInstanceManager
import app.realm.Saver
import com.zenvonor.accounting.api.errors.DbAccessException
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.realm.RealmDaoProvider
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.Counter
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact
import com.zenvonor.accounting.transactions.payment.entities.Payment
import io.realm.Realm
import io.realm.exceptions.RealmMigrationNeededException
import params.ListParams
import rx.Scheduler

/**
 * Most methods take an optional Realm; when null is passed, the implementation chooses which Realm
 * to use.
 */
interface DtoRepository {

    /** The one thread that store work is scheduled on. */
    val scheduler: Scheduler
    val realmInstances: RealmInstanceManager
    val dataSources: RealmDaoProvider
    /** The business's base currency. */
    val currencyCode: String
    val countryCode: Country.Code

    fun saver(realm: Realm? = null): Saver
    fun loader(realm: Realm? = null): Loader
    /**
     * Unlike saver and loader, a deleter always needs an explicit Realm.
     */
    fun deleter(realm: Realm?): Deleter
    fun <T : Dto> get(id: String, dtoClass: Class<T>, realm: Realm? = null): T?
    /**
     * A null listParams is allowed; its effect on which items are returned is left to the
     * implementation.
     */
    fun <T : Dto> getAll(listParams: ListParams?, dtoClass: Class<T>, realm: Realm? = null): List<T>

    /** [getAll] and [get] in the default form that callers use: no list options, default Realm. */
    fun <T : Dto> getAllDefault(dtoClass: Class<T>): List<T> = getAll(null, dtoClass)
    fun <T : Dto> getDefault(id: String?, dtoClass: Class<T>): T? = id?.let { get(it, dtoClass) }

    fun <T : Dto> isDeletable(id: String, clazz: Class<T>, realm: Realm? = null): Boolean

    fun reset()

    fun closeAll()

    /** Drops the cached download timestamps, so the next sync downloads everything again. */
    fun clearCaches()

    fun hasMandatoryData(realm: Realm?): Boolean

    fun oneOffsDownloaded(countryCode: Country.Code, accountingEdition: AccountingEdition, realm: Realm?): Boolean

    /** The server's counters whose local count differs. */
    fun compareLocalDataCounts(serverDataCounts: List<Counter>): List<Counter>

    @Throws(DbAccessException::class, IllegalStateException::class, IllegalArgumentException::class,
            RealmMigrationNeededException::class)
    /**
     * Throws one of the listed exceptions when the stored data cannot be used, including when the
     * Realm schema needs a migration.
     */
    fun validateSanity()

    /**
     * Splits the given artefacts into the documents and payments they refer to, returned as a pair
     * in that order.
     */
    fun resolveAllocatedArtifacts(allocatedArtefacts: List<AllocatedArtefact>): Pair<List<Document>, List<Payment>>

}
