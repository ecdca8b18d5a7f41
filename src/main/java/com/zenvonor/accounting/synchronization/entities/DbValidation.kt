/*
 * Holds a string key and its long count, which DbValidationKt prints.
 */
package com.zenvonor.accounting.synchronization.entities

data class DbValidation(
    val key: String,
    val value: Long)
