/*
 * Builds the address text shown in a document preview, picking the shipping or main address by the
 * Boolean argument. Addresses stored on the state win when a contact is also set, then the
 * contact's own address data, else an empty AddressData.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.contacts.address.AddressData
import com.zenvonor.accounting.country.entities.Country.Code

class AddressPreviewReference : (CalculatedSet, DocumentState, DocumentResources, Boolean) -> String {

    override fun invoke(
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources,
        isShipping: Boolean
    ): String {
        val contactAddress = state.contact?.addressData(resources.business)
        val address = when {
            state.addresses != null && state.contact != null -> {
                if (isShipping) state.addresses.shippingAddress else state.addresses.mainAddress
            }
            contactAddress != null -> {
                if (isShipping) contactAddress.shippingAddress else contactAddress.mainAddress
            }
            else -> AddressData()
        }

        return when {
            // A Canadian business still gets the display string of an address counted as empty
            // when its country resolves to something other than Canada; any other empty address
            // gives an empty string.
            resources.countryCode == Code.CA && address.isEmpty && Code.fromString(address.countryId) != Code.CA -> address.toDisplayString()
            !address.isEmpty -> address.toDisplayString()
            else -> ""
        }
    }

}
