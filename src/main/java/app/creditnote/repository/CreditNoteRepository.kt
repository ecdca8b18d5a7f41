/*
 * Declares the query contract that credit note repositories share: fetching every credit note and
 * only the unpaid ones.
 */
package app.creditnote.repository

import com.zenvonor.accounting.database.realm.RealmSearchable
import io.realm.RealmResults
import io.realm.RealmModel

interface CreditNoteRepository<T : RealmModel> : RealmSearchable<T> {

    fun getAllAsync(): RealmResults<T>

    fun getUnpaid(): RealmResults<T>
}
