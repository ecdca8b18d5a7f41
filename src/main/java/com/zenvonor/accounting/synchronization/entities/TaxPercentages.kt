/*
 * Holds a key with its percentage strings and prints the key on one line and each percentage on
 * its own tab-indented line.
 */
package com.zenvonor.accounting.synchronization.entities

import kotlin.collections.List

data class TaxPercentages(
    val key: String,
    val percentages: List<String>
) {
    companion object {
        const val SEP = "\n\t"
    }

    /**
     * Key VAT with percentages 20 and 5 and keyLen 0 gives "VAT: " then "\t20" and "\t5" on the
     * following lines.
     */
    fun toStr(keyLen: Int = 0): String =
        key.padEnd(keyLen) +
                ": " + SEP + percentages.joinToString(SEP) + "\n"

}
