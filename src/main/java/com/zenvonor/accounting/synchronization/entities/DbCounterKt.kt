/*
 * Sorts DbCounterType values into payment and allocation groups and renders a list of counters as
 * text, one line per entry, with each key name padded on the right to a shared width before its
 * value.
 */
@file:JvmName("DbCounterKt")

package com.zenvonor.accounting.synchronization.entities

import kotlin.collections.List

fun DbCounterType.isAllocation() =
    this == DbCounterType.CUSTOMER_ALLOCATION || this == DbCounterType.VENDOR_ALLOCATION

fun DbCounterType.isPayment() =
    this == DbCounterType.VENDOR_PAYMENT ||
            this == DbCounterType.CUSTOMER_RECEIPT ||
            this == DbCounterType.VENDOR_REFUND ||
            this == DbCounterType.CUSTOMER_REFUND

inline fun DbCounterType.isPaymentOrAllocation() =
    isPayment() || isAllocation()


inline fun List<DbCounter>.toStr(keyLen: Int): String {
    val builder = StringBuilder()
    for (item in this)
        // With keyLen 6, a key named ABC with value 5 gives "ABC   : 5"; names longer than keyLen
        // are not cut.
        builder.append(item.key.name.padEnd(keyLen).plus(": ").plus(item.value) + "\n")
    return builder.toString()
}
