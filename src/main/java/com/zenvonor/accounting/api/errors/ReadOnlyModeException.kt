/*
 * Exception for a change attempted in read-only mode; the message has a default that callers may
 * override or set to null.
 */
package com.zenvonor.accounting.api.errors

class ReadOnlyModeException(message : String? = "App was started in read only mode and no data can be changed") : Exception(message)
