/*
 * Contract for text search returning RealmResults, run synchronously unless async is passed.
 */
package com.zenvonor.accounting.database.realm

import io.realm.RealmResults
import io.realm.RealmModel

interface RealmSearchable<T : RealmModel> {
    fun search(query: String, async: Boolean = false): RealmResults<T>
}
