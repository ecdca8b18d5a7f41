/*
 * Extends Throwable, not Exception, so a catch of Exception misses it; keeps the database file
 * name and the cause, whose message it reuses.
 */
package com.zenvonor.accounting.api.errors

class DbAccessException(val dbFileName: String, override val cause: Throwable) : Throwable(cause.message, cause)
