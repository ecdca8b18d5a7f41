/*
 * Exposes a read-only flag marking a destination consignment.
 */
package com.zenvonor.accounting.documents.entities

interface IDestinationConsignment {
	val destinationConsignment : Boolean
}
