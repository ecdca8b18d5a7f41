/*
 * Exposes a read-only flag telling whether destination VAT is used.
 */
package com.zenvonor.accounting.documents.entities

interface IUseDestinationVat {
	val destinationVatRateInUse : Boolean
}
