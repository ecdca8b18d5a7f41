/*
 * Realm-stored CIS registration details for a business, with its references and an optional linked
 * tax rate object.
 */
package com.zenvonor.accounting.profile.entities

import io.realm.RealmObject

open class RealmBusinessCisSettings(
    uniqueTaxReference: String = "",
    contractor: Boolean = false,
    subcontractor: Boolean = false,
    accountsOfficeReference: String = "",
    payeReference: String = "",
    taxRate: RealmCisTaxRate? = null
) : RealmObject() {
    var uniqueTaxReference = uniqueTaxReference
    var contractor = contractor
    var subcontractor =subcontractor
    var accountsOfficeReference = accountsOfficeReference
    var payeReference = payeReference
    var taxRate = taxRate

    /**
     * Registered when either role flag is set.
     */
    fun isCisRegistered() = contractor || subcontractor

}
