package com.zenvonor.accounting.database.realm

import io.realm.RealmResults
import io.realm.g0_2

interface RealmSearchable<T : g0_2> {
    /**
     * Defaults to synchronous search unless async is requested.
     */
    fun search(query: String, async: Boolean = false): RealmResults<T>
}
