/*
 * Gives implementing types a readable and writable void reason string.
 */
package com.zenvonor.accounting.documents.entities

interface IVoidable {
	var voidReason : String
}
