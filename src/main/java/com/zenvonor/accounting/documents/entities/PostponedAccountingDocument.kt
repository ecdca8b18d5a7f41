/*
 * Exposes read-only postponed accounting and VAT-exempt consignment flags.
 */
package com.zenvonor.accounting.documents.entities

interface PostponedAccountingDocument {
	val postponedAccounting : Boolean
	val vatExemptConsignment : Boolean
}
