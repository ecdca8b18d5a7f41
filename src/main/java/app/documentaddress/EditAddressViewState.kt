/*
 * View of the editor's config, repositories and flags, with refresh and close inherited through
 * Refreshable.
 */
package app.documentaddress

import app.countries.CountryRepository
import app.regions.AddressRegionRepository
import server.Refreshable

interface EditAddressViewState: Refreshable {
    val config: EditAddressConfig
    fun hasOriginalAddress(): Boolean
    val countryRepository: CountryRepository
    val addressService: AddressRegionRepository
    fun isDeliveryAddress(): Boolean
}
