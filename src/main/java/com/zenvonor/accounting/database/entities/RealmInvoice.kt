/*
 * Document contract that adds a mutable invoice number.
 */
package com.zenvonor.accounting.database.entities

interface RealmInvoice: RealmDocument {
    var invoiceNumber: String
}
