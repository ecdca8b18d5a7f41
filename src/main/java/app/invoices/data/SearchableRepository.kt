package app.invoices.data

import cp.e_2
import io.realm.RealmModel
import io.realm.RealmResults

interface SearchableRepository<T : RealmModel> {

    fun getUnpaid(): RealmResults<T>

    fun getAllAsync(): RealmResults<T>

    /**
     * The date defaults to e_2.R() when callers omit it.
     */
    fun getOverdue(date: e_2 = e_2.R()): RealmResults<T>

}
