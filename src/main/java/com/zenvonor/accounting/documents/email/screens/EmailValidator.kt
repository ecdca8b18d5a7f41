/*
 * Defines the recipient check contract: a pass flag and, on failure, which rule was broken.
 */
package com.zenvonor.accounting.documents.email.screens

interface EmailValidator {
    fun validateRecipients(recipients: String, maxRecipients: Int): Pair<Boolean, EmailValidationError?>

    enum class EmailValidationError {
        INVALID_EMAIL,
        TOO_MANY_EMAILS;
    }
}
