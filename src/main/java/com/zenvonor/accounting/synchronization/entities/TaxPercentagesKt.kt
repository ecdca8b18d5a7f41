/*
 * Concatenates the printed block of each TaxPercentages in order; keyLen defaults to 0, meaning no
 * padding.
 */
@file:JvmName("TaxPercentagesKt")

package com.zenvonor.accounting.synchronization.entities

fun List<TaxPercentages>.toStr(keyLen: Int = 0): String {
    val builder = StringBuilder()
    for (item in this)
        builder.append(item.toStr(keyLen))
    return builder.toString()
}
