/*
 * Pairs a deduction rate id with the text shown for it.
 */
package com.zenvonor.accounting.contacts.entities

data class DeductionRate(
    val id: String = "",
    val displayedAs: String = ""
)
