/*
 * Extension functions over Realm, RealmQuery, RealmResults and RealmConfiguration that store,
 * load, count and search the accounting data. Dto-based calls go through RealmDtoMapper, which
 * picks the Realm class for a Dto class and converts objects both ways. The search helpers add
 * conditions to the receiver query and return it, so they chain inside a caller's query. A
 * typed-in amount flows from a match*Fields helper to containsAmount, which parses it, and then to
 * softDecimalEquals, which builds the numeric condition.
 */
package com.zenvonor.accounting.database.realm.operation

import android.util.Log
import com.zenvonor.accounting.contacts.entities.ContactUpdate
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.DbValidation
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import com.zenvonor.accounting.transactions.payment.entities.PaymentStatus
import helpers.amountCombinations
import helpers.parseAmount
import io.realm.Case
import io.realm.DynamicRealmObject
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import java.math.BigDecimal
import java.math.RoundingMode
import app.format.RealmDtoMapper
import app.util.NumberSymbols
import params.ListParams
import app.analytics.DateFormatter
import org.threeten.bp.LocalDate

fun Realm.bulkUpdateContacts(
    contactUpdates: List<ContactUpdate>
): Int {
    // Looks up every update's contact by id inside one transaction; unknown ids are skipped and
    // unchanged contacts are not counted. For example, three updates where one id is missing and
    // one already matches give 1.
    var updated = 0
    executeTransaction {
        for (update in contactUpdates) {
            val contact = where(RealmContact::class.java)
                .equalTo("id", update.id)
                .findFirst()
            if (contact != null) {
                val newBalance = update.balance
                val newHasUnfinished = update.hasUnfinishedRecurringInvoices
                if (contact.balance != newBalance || contact.hasUnfinishedRecurringInvoices != newHasUnfinished) {
                    contact.balance = newBalance
                    contact.hasUnfinishedRecurringInvoices = newHasUnfinished
                    copyToRealmOrUpdate(contact)
                    updated++
                }
            }
        }
    }
    return updated
}

fun <T> RealmQuery<T>.containsAmount(fieldName: String, query: String): RealmQuery<T> {
    val amount = parseAmount(
        query,
        NumberSymbols.MINUS_SIGN,
        NumberSymbols.GROUPING_SEPARATOR,
        NumberSymbols.DECIMAL_SEPARATOR,
        Double.MAX_VALUE
    ).toDouble()

    // Double.MAX_VALUE marks a query that is not an amount, so nothing can match
    return if (amount == Double.MAX_VALUE) {
        // No finite stored value exceeds Double.MAX_VALUE, so this adds a condition that is always
        // false; inside an or group the other branches alone decide the match.
        greaterThan(fieldName, Double.MAX_VALUE)
    } else {
        Log.d("containsAmount", amount.toString())
        // The parsed value goes on as its Double text, for example "12.5", and softDecimalEquals
        // turns it back into a BigDecimal.
        softDecimalEquals(fieldName, amount.toString())
    }
}

fun Realm.count(clazz: Class<out Dto>): Long {
    val dbClazz: Class<out RealmModel> = RealmDtoMapper.realmClassOf(clazz)

    return where(dbClazz).count()
}

/**
 * Collects the distinct values of the field, then runs one count query per value. The value is
 * read with getString, so the field must hold a string.
 */
fun Realm.countGroupBy(
    entity: Class<out RealmModel>,
    fieldName: String
): List<DbValidation> {
    val list = mutableListOf<DbValidation>()
    val query = where(entity).distinct(fieldName)
    val results = query.findAll()

    for (result in results) {
        val fieldType = DynamicRealmObject(result).getString(fieldName)
        val count = where(entity).equalTo(fieldName, fieldType).count()
        list.add(DbValidation(fieldType, count))
    }

    return list
}

/**
 * Groups entity rows by a field of their linked object, queried through the path
 * "fieldName.subFieldName". Values no entity row uses are left out, and rows whose link is null
 * are reported under the label "null".
 */
fun Realm.countGroupByForeignKey(
    entity: Class<out RealmModel>,
    fieldName: String,
    subEntity: Class<out RealmModel>,
    subFieldName: String
): List<DbValidation> {
    val list = mutableListOf<DbValidation>()
    val results = where(subEntity).distinct(subFieldName).findAll()

    for (result in results) {
        val fieldType = DynamicRealmObject(result).getString(subFieldName)
        val count = where(entity).equalTo("$fieldName.$subFieldName", fieldType).count()

        if (count > 0) {
            list.add(DbValidation(fieldType, count))
        }
    }

    val count = where(entity).isNull(fieldName).count()
    if (count > 0) {
        list.add(DbValidation("null", count))
    }

    return list
}

/**
 * Deletes every row of the mapped class with this id; if no row matches, nothing is removed.
 */
fun Realm.deleteDto(dto: Dto) {
    val clazz = dto.javaClass as Class<out Dto>
    val dbClazz: Class<out RealmModel> = RealmDtoMapper.realmClassOf(clazz)

    executeTransaction {
        where(dbClazz).equalTo("id", dto.id).findAll().deleteAllFromRealm()
    }
}

fun RealmConfiguration.executeAsyncRealmOperation(
    operation: Realm.() -> Unit
) {
    // The operation receives the background Realm that executeTransactionAsync supplies, not the
    // instance opened here, which use closes when the block returns.
    Realm.getInstance(this).use { realm ->
        realm.executeTransactionAsync {
            it.operation()
        }
    }
}

fun RealmConfiguration.executeRealmOperation(
    operation: Realm.() -> Unit
) {
    // Runs the operation in a synchronous transaction and closes the instance afterwards. If the
    // operation throws, executeTransaction cancels the transaction and rethrows.
    Realm.getInstance(this).use { realm ->
        realm.executeTransaction {
            it.operation()
        }
    }
}

/** The same operation in the form RealmSaver calls it: the configuration first, the Realm as the lambda's parameter. */
@JvmName("executeRealmOperationOn")
fun executeRealmOperation(config: RealmConfiguration, operation: (Realm) -> Unit) =
    config.executeRealmOperation(operation)

fun <T : RealmQuery<out RealmDocument>> T.filterCorrectable(): T {
    // Excludes void and draft documents. The group keeps both conditions together when callers
    // join further conditions.
    beginGroup()
    notEqualTo("status", PayableDocumentStatus.VOID.name)
    notEqualTo("status", PayableDocumentStatus.DRAFT.name)
    endGroup()
    return this
}

fun Realm.find(
    clazz: Class<out Dto>,
    id: String,
): Dto? {
    val dbClazz: Class<out RealmModel> = RealmDtoMapper.realmClassOf(clazz)

    // Returns null when no row has this id; otherwise the row is mapped back into its Dto.
    return where(dbClazz)
        .equalTo("id", id)
        .findFirst()
        ?.let { RealmDtoMapper.realmToDto(it) }
}

fun Realm.getList(
    clazz: Class<out Dto>,
    listParams: ListParams?
): List<Dto> {
    val dbClazz: Class<out RealmModel> = RealmDtoMapper.realmClassOf(clazz)

    // Loads every stored row of the mapped class and maps all of them to Dtos.
    return where(dbClazz)
        .findAll()
        .let { RealmDtoMapper.realmListToDtos(it) }
}

val SYNC_STATUS_PARAM = "sync"

fun <T> List<RealmResults<T>>.itemCount(): Int {
    // Adds up the sizes of all result lists; an empty list of results gives 0.
    var count = 0
    for (list in this) {
        count += list.size
    }
    return count
}

fun <T : RealmQuery<out RealmDocument>> T.matchCreditNotesFields(query: String): T {
    // Wrapping the query in * wildcards makes like match it anywhere in the field, so "inv"
    // becomes "*inv*". The amount branch gets the raw query because it parses a number.
    val queryToBeApplied = "*$query*"
    beginGroup()
    like("creditNoteNumber", queryToBeApplied, Case.INSENSITIVE)
    or().like("creditNoteLines.displayAs", queryToBeApplied, Case.INSENSITIVE)
    or().containsAmount("creditNoteLines.unitPrice", query)
    endGroup()
    return this
}

fun <T : RealmQuery<out RealmDocument>> T.matchDefaultDocumentFields(query: String): T {
    // Any one of the text fields or the total amount may match; the group stops the or chain from
    // spreading into the caller's other conditions.
    val queryToBeApplied = "*$query*"
    beginGroup()
        .like("reference", queryToBeApplied, Case.INSENSITIVE)
        .or()
        .like("displayAs", queryToBeApplied, Case.INSENSITIVE)
        .or()
        .like("contact.name", queryToBeApplied, Case.INSENSITIVE)
        .or()
        .like("contact.company", queryToBeApplied, Case.INSENSITIVE)
        .or()
        .like("contact.phoneNumber", queryToBeApplied, Case.INSENSITIVE)
        .or()
        .containsAmount("totalAmount", query)

    endGroup()
    return this
}

fun <T : RealmQuery<out RealmDocument>> T.matchVendorReference(query: String): T {
    val queryToBeApplied = "*$query*"
    // Adds a single case-insensitive substring condition with no group of its own.
    like("vendorReference", queryToBeApplied, Case.INSENSITIVE)
    return this
}

fun <T : RealmQuery<out RealmDocument>> T.matchInvoiceFields(query: String): T {
    val queryToBeApplied = "*$query*"
    // Matches the reference, the invoice number, or any invoice line's text or unit price.
    beginGroup()
        .like("reference", queryToBeApplied, Case.INSENSITIVE)
        .or()
        .like("invoiceLines.displayAs", queryToBeApplied, Case.INSENSITIVE)
        .or()
        .containsAmount("invoiceLines.unitPrice", query)
        .or()
        .like("invoiceNumber", queryToBeApplied, Case.INSENSITIVE)

    endGroup()
    return this
}

fun <T : RealmQuery<out RealmDocument>> T.matchQuoteFields(query: String): T {
    val queryToBeApplied = "*$query*"
    beginGroup()
    // Matches the quote number, or any quote line's text or unit price.
    like("quoteNumber", queryToBeApplied, Case.INSENSITIVE)
    or().like("quoteLines.displayAs", queryToBeApplied, Case.INSENSITIVE)
    or().containsAmount("quoteLines.unitPrice", query)
    endGroup()
    return this
}

fun <R> RealmResults<R>.outstanding(): Double {
    // Sums the outstanding base-currency amounts of these results; Realm returns a Number, which
    // is converted to Double.
    return sum("baseCurrencyAmountOutstanding").toDouble()
}

fun <T> RealmQuery<T>.softDecimalEquals(
    fieldName: String,
    query: String,
    decimalLimit: Int = 2
): RealmQuery<T> {
    try {
        val queryBigDecimal = BigDecimal(query)
        queryBigDecimal.setScale(decimalLimit, RoundingMode.FLOOR)

        // Fields reached through a linked list are compared exactly against each value from
        // amountCombinations, joined with or; direct fields get a range instead.
        if (fieldName.contains('.')) { //is a sublist
            var i = 0

            for (combination in amountCombinations(queryBigDecimal)) {
                // The first condition must not be preceded by or(), so only the later combinations
                // are joined with or().
                if (i == 0) {
                    equalTo(fieldName, combination.toDouble())
                } else {
                    or().equalTo(fieldName, combination.toDouble())
                }

                i++
            }
        } else {
            val rangeMin = queryBigDecimal.toDouble()
            // The range covers one unit of the query's last decimal place. "12.5" has scale 1, so
            // tens is 10 and the range is 12.5 to 12.6; "12" has scale 0, giving 12 to 13. maxOf
            // keeps a negative scale, as in "1E+2", at one whole unit.
            val tens = BigDecimal(10).pow(maxOf(queryBigDecimal.scale(), 0))
            val rangeMax = queryBigDecimal.add(BigDecimal(1).divide(tens))

            between(fieldName, rangeMin, rangeMax.toDouble())
        }

        return this
    } catch (e: Exception) {
        e.printStackTrace()
        e.message?.let { Log.e("softDecimalEquals", it) }

        return this
    }
}

fun <T : RealmQuery<out RealmDocument>> T.sortByDate(): T {
    // Newest dates come first, and documents on the same date are ordered by newest creation date.
    sort("date", Sort.DESCENDING, "creationDate", Sort.DESCENDING)
    return this
}

fun <R> RealmQuery<R>.overdue(date: LocalDate = LocalDate.now()): RealmQuery<R> {
    // A row counts as overdue when its endDate falls strictly before the given day, which defaults
    // to today.
    lessThan("endDate", DateFormatter.toDate(date))
    return this
}

fun <R> RealmQuery<R>.unpaid(): RealmQuery<R> {
    // Keeps part-paid and unpaid rows; the group keeps this or separate from the caller's
    // conditions.
    beginGroup()
    equalTo("status", PaymentStatus.PART_PAID.name)
    or()
    equalTo("status", PaymentStatus.UNPAID.name)
    return endGroup()
}

fun <T : RealmQuery<out RealmDocument>> T.payableStatusVisibleInApp(): T {
    // Keeps only documents whose status is in the visibleInApp set.
    `in`("status", PayableDocumentStatus.visibleInApp)
    return this
}

fun Realm.save(entity: Dto) {
    val dbEntity = RealmDtoMapper.dtoToRealm(entity)

    // When the mapper returns null, nothing is written and no transaction is opened.
    dbEntity?.let {
        executeTransaction {
            copyToRealmOrUpdate(dbEntity)
        }
    }
}

fun Realm.updateDto(dto: Dto) {
    val clazz = dto.javaClass as Class<out Dto>
    val dbClazz: Class<out RealmModel> = RealmDtoMapper.realmClassOf(clazz)
    var fromDb: RealmModel? = null

    // The existing row is looked up before the write. The mapped object is written in either case,
    // so an unknown id is inserted and committed before the exception below is thrown.
    executeTransaction {
        fromDb = where(dbClazz).equalTo("id", dto.id).findFirst()

        val dbEntity = RealmDtoMapper.dtoToRealm(dto)
        dbEntity?.let { copyToRealmOrUpdate(it) }
    }

    if (fromDb == null) {
        throw Exception("updateDto ${dto.javaClass.simpleName} with id=${dto.id} not found")
    }
}

/** Maps each item into a RealmList; items the mapper gives null for are left out. */
fun <T, R> List<T>.mapToRealmList(transform: (T) -> R?): RealmList<R> =
    RealmList<R>().also { list -> forEach { item -> transform(item)?.let { list.add(it) } } }

/** The first stored object of class T whose field has this value, or null. */
inline fun <reified T : RealmModel> Realm.loadRealmObject(fieldName: String, value: String): T? =
    where(T::class.java).equalTo(fieldName, value).findFirst()

/** A query over the Realm class that stores the API entity T. */
@Suppress("UNCHECKED_CAST", "FunctionName")
inline fun <reified T : AbsApiEntity> Realm.loadRealmObject_AsQuery(): RealmQuery<RealmModel> =
    where(app.format.RealmEntityMapper.realmClassFor(T::class.java) as Class<RealmModel>)
