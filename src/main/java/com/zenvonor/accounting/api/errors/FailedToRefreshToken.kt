/*
 * Exception for a failed token refresh; the message defaults to a fixed text but callers may
 * replace it or pass null.
 */
package com.zenvonor.accounting.api.errors

class FailedToRefreshToken(message: String? = "Failed to refresh token.") : Exception(message)
