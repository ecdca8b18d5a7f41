/*
 * Rules for the address editor: whether the user may proceed, and whether a required region is
 * filled in.
 */
package app.documentaddress

import app.contacts.address.AddressData
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.screens.create.address.AddressSource

/**
 * In main-address mode, proceeding is allowed unless blockMainAddressForBrexit is set. In delivery
 * mode, only CONTACT_DELIVERY or CUSTOM pass, so SAME_AS_DOCUMENT and NO_ADDRESS return false.
 */
fun canProceed(state: DocumentAddressState, viewState: EditAddressViewState): Boolean = when {
    !viewState.config.isDeliveryAddress ->
        !viewState.config.blockMainAddressForBrexit
    state.deliverySetting == AddressSource.CONTACT_DELIVERY ||
        state.deliverySetting == AddressSource.CUSTOM -> true
    else ->
        false
}

/**
 * Only CA and US require a non-empty region, and countryId is compared against the enum names.
 */
fun AddressData.hasValidRegion() =
    if (countryId in listOf(Country.Code.CA.name, Country.Code.US.name)) region.isNotEmpty() else true
