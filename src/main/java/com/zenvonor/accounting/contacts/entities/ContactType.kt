/*
 * Models a contact category as an id with display text and a sync flag. The init block calls
 * fixIt, so every instance ends up marked SYNC_SUCCESS with non-blank display text. Ids that match
 * Customer or Supplier map onto the Type enum, and the list extensions keep just those two, sorted
 * by id.
 */
package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus

data class ContactType(
    override var id: String = "",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    var displayAs: String = ""
) : Dto {

    /**
     * The display text defaults to the id, and the sync value passed in is replaced by fixIt
     * during init.
     */
    constructor(id: String, sync: SyncStatus) : this(id, sync, id)

    init {
        fixIt()
    }

    enum class Type {
        Supplier,
        Customer,
        Other
    }

    fun fixIt(): ContactType {
        // Always treated as synced; a blank display text falls back to the id
        sync = SyncStatus.SYNC_SUCCESS
        if (displayAs.isBlank()) displayAs = id
        return this
    }

    override fun toDisplayString(): String {
        return displayAs
    }

    fun enumType(): Type {
        // Matching is by exact, case-sensitive enum name, so "customer" maps to Other.
        return when (id) {
            Type.Customer.name -> Type.Customer
            Type.Supplier.name -> Type.Supplier
            else -> Type.Other
        }
    }

    companion object {
        @JvmStatic
        fun create(type: Type): ContactType {
            return ContactType(id = type.name, displayAs = type.name)
        }

        fun createList(types: ArrayList<Type>): List<ContactType> {
            val list = mutableListOf<ContactType>()
            types.forEach { type ->
                list.add(create(type))
            }
            return list
        }
    }
}

fun List<ContactType>.findId(id: String) = this.firstOrNull { it.id == id }
fun ContactType.isCustomer() = this.id == ContactType.Type.Customer.name
fun ContactType.isSupplier() = this.id == ContactType.Type.Supplier.name
fun ContactType.isCustomerOrSupplier() = this.isCustomer() || this.isSupplier()
/**
 * Drops every type that is neither Customer nor Supplier, and sorting by id puts Customer before
 * Supplier.
 */
fun List<ContactType>.validateKnownTypes() = this.filter { it.isCustomerOrSupplier() }.sortedBy { contact -> contact.id }
