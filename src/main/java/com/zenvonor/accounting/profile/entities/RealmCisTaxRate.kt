/*
 * Realm-stored, mutable form of CisTaxRate's id and display text.
 */
package com.zenvonor.accounting.profile.entities

import io.realm.RealmObject

open class RealmCisTaxRate(
    id: String = "",
    displayedAs: String = ""
) : RealmObject() {
    var id = id
    var displayedAs = displayedAs
}
