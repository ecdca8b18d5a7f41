/*
 * Models an address category as a Dto whose id is the name of a Type constant. The companion
 * factories build one instance for each constant, and init overwrites whatever sync value was
 * passed.
 */
package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

data class AddressType(
        override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
        override var sync: SyncStatus = SyncStatus.getDefault()) : Dto {

    init {
        // Address types always count as synchronized, whatever status was passed in
        sync = SyncStatus.SYNC_SUCCESS
    }

    override fun toDisplayString() = id

    enum class Type {
        Delivery,
        Main,
        Contact
    }

    companion object {

        @JvmStatic
        fun main() = AddressType(Type.Main.name)

        fun contact() = AddressType(Type.Contact.name)

        fun delivery() = AddressType(Type.Delivery.name)

        fun create(type: Type) = AddressType(type.name)

    }

}
