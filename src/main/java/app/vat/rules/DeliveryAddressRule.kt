package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country

/**
 * Canadian documents tax by the delivery address, so there the contact's delivery address must be
 * complete too; elsewhere the rule always passes.
 */
internal object DeliveryAddressRule {
    internal val rule: ValidationRule = ValidationRule(
        isValid = { contact: RealmContact, _: DocumentState, resources: DocumentResources ->
            resources.countryCode != Country.Code.CA ||
                contact.addressData(resources.business)?.shippingAddress?.isValid(true) ?: true
        },
        propagateError = { _: RealmContact, state: DocumentState, _: DocumentResources ->
            state.copy(invalidChangeDialog = R.string.message_contact_needs_address)
        }
    )
}
