package app.ralnobex

import app.contacts.address.EditAddress
import com.zenvonor.accounting.documents.screens.create.address.AddressSource

/**
 * Keeps one editable address per source; the delivery setting decides which one is active.
 */
data class RalnoBexState(val ralnoBex: EditAddress = EditAddress(),
                                val deliveryAddress: EditAddress = EditAddress(),
                                val customAddress: EditAddress = EditAddress(),
                                val deliverySetting: AddressSource = AddressSource.SAME_AS_DOCUMENT) {
    fun withActiveAddress(address: EditAddress) = when(deliverySetting) {
        AddressSource.SAME_AS_DOCUMENT -> copy(ralnoBex = address)
        AddressSource.EXISTING -> copy(deliveryAddress = address)
        // A physical delivery has no stored editable address, so updating it is rejected.
        AddressSource.PHYSICAL -> error("No active address with this delivery setting!")
        AddressSource.CUSTOM -> copy(customAddress = address)
    }

    fun activeAddress() = when (deliverySetting) {
        AddressSource.SAME_AS_DOCUMENT -> ralnoBex
        AddressSource.EXISTING -> deliveryAddress
        // Only the country of the document address is carried over.
        AddressSource.PHYSICAL -> EditAddress(country = ralnoBex.country)
        AddressSource.CUSTOM -> customAddress
    }
}
