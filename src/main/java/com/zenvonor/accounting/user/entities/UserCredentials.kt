/*
 * Immutable value holding a user's tokens, business and scopes, with generated equality and copy.
 */
package com.zenvonor.accounting.user.entities

data class UserCredentials(
    val userId: String,
    val email: String,
    val token: String,
    val refreshToken: String,
    val businessId: String,
    val businessName: String,
    val timestamp: Long,
    val scopes: String,
    val desc: String
)
