/*
 * Joins each TaxCounter's padded line in list order; an empty list gives an empty string.
 */
@file:JvmName("TaxCounterKt")

package com.zenvonor.accounting.synchronization.entities

inline fun List<TaxCounter>.toStr(keyLen: Int): String {
    val builder = StringBuilder()
    for (item in this)
        builder.append(item.toString(keyLen))
    return builder.toString()
}
