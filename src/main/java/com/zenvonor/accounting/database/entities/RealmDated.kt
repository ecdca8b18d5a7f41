/*
 * Realm model contract with a mutable date held as a string.
 */
package com.zenvonor.accounting.database.entities

import io.realm.RealmModel

interface RealmDated: RealmModel {
    var date: String
}
