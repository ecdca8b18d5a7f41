/*
 * Holds a check on the old and new ContactState that tells whether the reference error display
 * needs refreshing. By default it fires when the reference text or showErrors changes.
 */
package app.contact.screen

import app.contacts.create.ContactState

data class RequireUpdateSet(
    val showReferenceError: (oldUi: ContactState, newUi: ContactState) -> Boolean =
        ReferenceErrorCheck
) {

    object ReferenceErrorCheck : (ContactState, ContactState) -> Boolean {

        override fun invoke(
            old: ContactState,
            new: ContactState
        ): Boolean =
            old.reference != new.reference || old.showErrors != new.showErrors
    }
}
