/*
 * Pairs a DbCounterType key with a Long count as an immutable value.
 */
package com.zenvonor.accounting.synchronization.entities

data class DbCounter(val key: DbCounterType, val value: Long)
