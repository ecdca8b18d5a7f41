/*
 * Gives a DAO the Realm instance it reads and writes through.
 */
package com.zenvonor.accounting.database.realm

import io.realm.Realm

interface RealmDao {
    val realm: Realm
}
