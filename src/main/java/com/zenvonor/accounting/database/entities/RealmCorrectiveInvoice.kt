/*
 * Invoice contract that also exposes the original invoice's number, date and object, a reason and
 * details.
 */
package com.zenvonor.accounting.database.entities

import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason

interface RealmCorrectiveInvoice: RealmInvoice {
    val originalInvoiceNumber: String
    val originalInvoiceDate: String
    val originalInvoice: RealmInvoice?
    val reason: RealmCorrectiveReason?
    val details: String
}
