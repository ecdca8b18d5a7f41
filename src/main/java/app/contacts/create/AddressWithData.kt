package app.contacts.create

import app.contacts.address.AddressPair
import com.zenvonor.accounting.contacts.entities.ContactType

/**
 * Groups an address pair with the flags and contact type needed to render and validate it.
 */
data class AddressWithData(
    val address: AddressPair,
    val countryEnable: Boolean,
    val isRecargoContact: Boolean,
    val contactType: ContactType.Type
) {
    /** The names the address picker reads the two flags under. */
    val recargoContact: Boolean get() = isRecargoContact
    val countryEnabled: Boolean get() = countryEnable
}
