/*
 * Realm object without a primary key, holding a CIS name, verification number and optional
 * deduction rate.
 */
package com.zenvonor.accounting.contacts.entities

import io.realm.RealmObject

open class RealmCisSettings(
        var registeredCisName: String = "",
        var subcontractorVerificationNumber: String = "",
        var deductionRate: RealmDeductionRate? = null
): RealmObject()
