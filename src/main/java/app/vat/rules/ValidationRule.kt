/*
 * Pairs a check on a candidate contact against the document state and resources with a function
 * that returns the state updated for a failed check.
 */
package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import com.zenvonor.accounting.contacts.entities.RealmContact

data class ValidationRule(
    val isValid: (
        contact: RealmContact,
        state: DocumentState,
        resources: DocumentResources

    ) -> Boolean,
    val propagateError: (
        contact: RealmContact,
        state: DocumentState,
        resources: DocumentResources
    ) -> DocumentState
)
