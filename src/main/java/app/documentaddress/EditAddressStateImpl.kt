/*
 * Backs the editor's view state with one Realm instance, opened as soon as the object is built.
 * Both repositories share that instance. refresh and close act on it, so the instance belongs to
 * this object, and close must be the last call.
 */
package app.documentaddress

import app.countries.CountryRepository
import app.countries.RealmCountryRepository
import app.regions.AddressRegionRepository
import app.regions.RealmAddressRegionRepository
import com.zenvonor.accounting.country.entities.Country
import io.realm.Realm
import io.realm.RealmConfiguration

class EditAddressStateImpl(
    private val initialConfig: EditAddressConfig,
    countryCode: Country.Code,
    config: RealmConfiguration)
    : EditAddressViewState {

    /**
     * Opened eagerly in the constructor, so each EditAddressStateImpl holds an open Realm until
     * close is called.
     */
    private val realmInstance = Realm.getInstance(config)
    override val config get() = initialConfig

    override val countryRepository: CountryRepository = RealmCountryRepository(realmInstance)

    /**
     * This reads a property declared further down, which is safe because it only runs after
     * construction.
     */
    override fun hasOriginalAddress() = originalAddressPresent

    override val addressService: AddressRegionRepository = RealmAddressRegionRepository(realmInstance)

    override fun isDeliveryAddress() = deliveryAddressFlag

    private val deliveryAddressFlag = initialConfig.isDeliveryAddress

    /**
     * True when the original contact delivery address has any content.
     */
    private val originalAddressPresent = !initialConfig.originalContactDeliveryAddress.isEmpty

    override fun refresh() = realmInstance.refresh()

    override fun close() = realmInstance.close()
}
