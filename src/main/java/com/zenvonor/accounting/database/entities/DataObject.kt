/*
 * Realm model contract with a mutable string id and display text.
 */
package com.zenvonor.accounting.database.entities

import io.realm.RealmModel

interface DataObject: RealmModel {
    var id: String
    fun displayText(): String
}
