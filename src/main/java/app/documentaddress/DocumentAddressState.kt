package app.documentaddress

import app.contacts.address.EditAddress
import com.zenvonor.accounting.documents.screens.create.address.AddressSource

/**
 * Keeps one editable address per source; the delivery setting decides which one is active.
 */
data class DocumentAddressState(val documentAddress: EditAddress = EditAddress(),
                                val deliveryAddress: EditAddress = EditAddress(),
                                val customAddress: EditAddress = EditAddress(),
                                val deliverySetting: AddressSource = AddressSource.SAME_AS_DOCUMENT) {
    fun withActiveAddress(address: EditAddress) = when(deliverySetting) {
        AddressSource.SAME_AS_DOCUMENT -> copy(documentAddress = address)
        AddressSource.CONTACT_DELIVERY -> copy(deliveryAddress = address)
        // With no delivery address there is no stored editable address, so updating it is rejected.
        AddressSource.NO_ADDRESS -> error("No active address with this delivery setting!")
        AddressSource.CUSTOM -> copy(customAddress = address)
    }

    fun activeAddress() = when (deliverySetting) {
        AddressSource.SAME_AS_DOCUMENT -> documentAddress
        AddressSource.CONTACT_DELIVERY -> deliveryAddress
        // Only the country of the document address is carried over.
        AddressSource.NO_ADDRESS -> EditAddress(country = documentAddress.country)
        AddressSource.CUSTOM -> customAddress
    }
}
