/*
 * Immutable value holding a tax rate's id and its display text.
 */
package com.zenvonor.accounting.profile.entities

data class CisTaxRate(val id: String, val displayedAs: String)
