/*
 * Contract for items grouped under a single letter character.
 */
package com.zenvonor.accounting.database.entities

interface Alphabetized {
    fun groupByLetter(): Char
}
