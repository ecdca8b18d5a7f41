/*
 * Classify a contact type by exact, case-sensitive match of its id against ContactType.Type names.
 */
package com.zenvonor.accounting.contacts.entities

fun RealmContactType.isCustomer() = this.id == ContactType.Type.Customer.name

fun RealmContactType.isSupplier() = this.id == ContactType.Type.Supplier.name
