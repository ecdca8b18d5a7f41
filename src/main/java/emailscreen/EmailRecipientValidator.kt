/*
 * Splits the recipient string on commas and semicolons. More parts than maxRecipients fails with
 * TOO_MANY_EMAILS; otherwise the first trimmed part that does not match Android's email pattern
 * fails with INVALID_EMAIL.
 */
package emailscreen

import android.util.Patterns
import com.zenvonor.accounting.documents.email.screens.EmailValidator
import com.zenvonor.accounting.documents.email.screens.EmailValidator.EmailValidationError

class EmailRecipientValidator : EmailValidator {
    override fun validateRecipients(emails: String,
                                    maxRecipients: Int): Pair<Boolean, EmailValidationError?> {
        // An empty string or a trailing separator yields an empty part, which fails the pattern.
        val addresses = emails.split(",", ";")
        if(addresses.size > maxRecipients) {
            return Pair(false, EmailValidationError.TOO_MANY_EMAILS)
        }
        for(address in addresses) {
            if(!Patterns.EMAIL_ADDRESS.matcher(address.trim()).matches()) {
                return Pair(false, EmailValidationError.INVALID_EMAIL)
            }
        }
        return Pair(true, null)
    }
}
