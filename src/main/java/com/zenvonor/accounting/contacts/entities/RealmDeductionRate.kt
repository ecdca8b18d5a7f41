/*
 * Realm record for a deduction rate, keyed by string id, with its display label.
 */
package com.zenvonor.accounting.contacts.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmDeductionRate(
    @PrimaryKey
    var id: String = "",
    var displayedAs: String = ""
): RealmObject()
