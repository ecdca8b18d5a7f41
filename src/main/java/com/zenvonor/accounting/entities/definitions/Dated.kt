/*
 * Contract for records that expose a date, kept as a string.
 */
package com.zenvonor.accounting.entities.definitions

interface Dated {
    val date: String
}
