package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact

/**
 * A contact can be put on the document only with a complete main address; a contact without
 * addresses passes, the address section then asks for one.
 */
internal object MainAddressRule {
    internal val rule: ValidationRule = ValidationRule(
        isValid = { contact: RealmContact, _: DocumentState, resources: DocumentResources ->
            contact.addressData(resources.business)?.mainAddress?.isValid(true) ?: true
        },
        propagateError = { _: RealmContact, state: DocumentState, _: DocumentResources ->
            state.copy(invalidChangeDialog = R.string.message_contact_needs_address)
        }
    )
}
