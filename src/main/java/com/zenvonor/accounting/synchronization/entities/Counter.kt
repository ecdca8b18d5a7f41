/*
 * Pairs a CounterType key with a Long count as an immutable value.
 */
package com.zenvonor.accounting.synchronization.entities

data class Counter(val key: CounterType, val value: Long)
