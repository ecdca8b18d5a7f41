package com.zenvonor.accounting.profile.entities

import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

/**
 * CIS roles and references for the business; the two role flags decide which contact types may be
 * marked CIS.
 */
data class BusinessCisSettings(
    // Locally generated id, marked with a "fakefake" prefix
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val uniqueTaxReference: String,
    val contractor: Boolean,
    val subcontractor: Boolean,
    val accountsOfficeReference: String,
    val payeReference: String,
    val taxRate: CisTaxRate
) : Dto {

    override fun toDisplayString(): String {
        TODO("Not yet implemented")
    }

    // Check if CIS registered
    fun isCisRegistered() = contractor || subcontractor

    // Whether a contact of the given type can be CIS, based on the business's CIS roles
    fun canContactBeCis(contactType: ContactType.Type): Boolean {
        // Customers can be CIS only when the business is a subcontractor, suppliers only when it
        // is a contractor; other contacts never.
        return when (contactType) {
            ContactType.Type.Customer -> {
                subcontractor
            }
            ContactType.Type.Supplier -> {
                contractor
            }
            ContactType.Type.Other -> {
                false
            }
        }
    }
}
