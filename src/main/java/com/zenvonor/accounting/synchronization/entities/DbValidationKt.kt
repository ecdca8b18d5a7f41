/*
 * Renders DbValidation entries as one line each, with the key padded to keyLen; an empty list
 * yields an empty string.
 */
@file:JvmName("DbValidationKt")

package com.zenvonor.accounting.synchronization.entities

fun List<DbValidation>.toStr(keyLen: Int): String {
    val builder = StringBuilder()
    for (item in this)
        builder.append(item.key.padEnd(keyLen).plus(": ").plus(item.value) + "\n")
    return builder.toString()
}
