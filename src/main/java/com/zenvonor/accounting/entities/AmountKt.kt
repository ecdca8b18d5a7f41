/*
 * Helpers for Amount: a field-by-field change report, a debug log of that report, and a
 * zero-amount factory.
 */
@file:JvmName("AmountKt")

package com.zenvonor.accounting.entities

import android.util.Log

import com.zenvonor.accounting.synchronization.entities.SyncStatus

/**
 * The argument is treated as the old value and the receiver as the new one, so each differing
 * field adds an "old -> new" line; identical amounts give an empty string.
 */
fun Amount.diff(amount: Amount): String {
    val sb = StringBuffer()
    if (this.id != amount.id) {
        sb.append("Amount${amount.id} -> ${this.id}\n")
    }
    if (this.sync != amount.sync) {
        sb.append("Amount.sync: ${amount.sync} -> ${this.sync}\n")
    }
    if (this.value != amount.value) {
        sb.append("Amount.value: ${amount.value} -> ${this.value}\n")
    }
    if (this.currencyCode != amount.currencyCode) {
        sb.append("Amount.currencyCode: ${amount.currencyCode} -> ${this.currencyCode}\n")
    }
    return sb.toString()
}

/**
 * The empty id makes isPersistedOnServer false.
 */
fun emptyAmount(currencyCode: String) = Amount("", SyncStatus.getDefault(), 0.0, currencyCode)

fun Amount.logDiff(amount: Amount, caller: String) {
    val diff = this.diff(amount)
    // Nothing is logged when no field differs.
    if (!diff.isBlank()) {
        Log.d("logDiff", "----- Amount changes in $caller -----\n$diff")
    }
}
