/*
 * Prints counters one per line as "NAME: value", padding names to keyLen. padEnd never truncates a
 * longer name.
 */
@file:JvmName("CounterKt")

package com.zenvonor.accounting.synchronization.entities

fun kotlin.collections.List<Counter>.toStr(keyLen: Int): String {

    val sb = StringBuilder()
    forEach {
        sb.append("${it.key.name.padEnd(keyLen)}: ${it.value}\n")
    }
    return sb.toString()
}
