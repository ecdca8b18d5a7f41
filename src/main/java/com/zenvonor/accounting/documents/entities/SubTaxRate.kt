/*
 * Describes one component tax rate, tied to a parent by parentId and displayed by its name.
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

/**
 * Default ids are "fakefake" plus the UUID text from index 8 on, 36 characters in all.
 */
data class SubTaxRate(

    override var id : String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    override var sync : SyncStatus = SyncStatus.getDefault(),

    val name : String,
    val percentage : String,
    val current : Boolean = true,
    val editable : Boolean? = false,
    val deletable : Boolean? = false,
    var parentId : String = "",
    val retailer: Boolean = false

) : Dto {
    override fun toDisplayString(): String = name
}
