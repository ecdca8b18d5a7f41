package app.invoices.data

import org.threeten.bp.LocalDate
import io.realm.RealmModel
import io.realm.RealmResults

interface SearchableRepository<T : RealmModel> {

    fun getUnpaid(): RealmResults<T>

    fun getAllAsync(): RealmResults<T>

    /**
     * The date defaults to LocalDate.now() when callers omit it.
     */
    fun getOverdue(date: LocalDate = LocalDate.now()): RealmResults<T>

}
