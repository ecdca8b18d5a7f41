/*
 * Exposes two nullable flags: postponed accounting and VAT-exempt consignment.
 */
package com.zenvonor.accounting.documents.entities

interface ApiPostponedAccountingDocument {
    val postponedAccounting: Boolean?
    val vatExemptConsignment: Boolean?
}
