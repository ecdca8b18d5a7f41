/*
 * Holds a business profile as a synchronisable Dto, with contact details, address, whether it is
 * the current business and the user's roles in it.
 */
package com.zenvonor.accounting.profile.entities

import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

/**
 * The default id keeps the UUID text from index 8 onward, so it reads "fakefake-" followed by 27
 * more UUID characters.
 */
data class Business(
    // Locally generated id, marked with a "fakefake" prefix
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    var name: String,
    var website: String,
    var telephone: String,
    var mobile: String,
    var address: Address,
    var current: Boolean,
    var userRoles: List<String>,
    val niBased: Boolean? = false,
    var backOfficeRef: String = ""
) : Dto {
    override fun toDisplayString() = name
}
