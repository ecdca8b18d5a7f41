/*
 * Pairs a key with a long value and formats them as one padded line.
 */
package com.zenvonor.accounting.synchronization.entities

data class TaxCounter(
    val key: String,
    val value: Long) {
    fun toString(keyLen: Int): String =
        key.padEnd(keyLen).plus(": ").plus(value) + "\n"
}
