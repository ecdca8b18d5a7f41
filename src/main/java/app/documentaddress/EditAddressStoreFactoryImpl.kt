/*
 * Builds the address editor's parts from a fixed config, country code and Realm configuration.
 * Each createState call yields a new EditAddressStateImpl, which opens its own Realm. createStore
 * wraps the handler in a GenServer.
 */
package app.documentaddress

import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration
import server.GenServer
import server.ScreenProcessor
import server.ScreenProcessor.ScreenHandler

class EditAddressStoreFactoryImpl(
    private val editAddressConfig: EditAddressConfig,
    private val countryCode: Country.Code,
    private val config: RealmConfiguration
): EditAddressStoreFactory {

    /**
     * Every call opens a new Realm instance, and each one must be closed separately.
     */
    override fun createState(): EditAddressViewState = EditAddressStateImpl(editAddressConfig, countryCode, config)

    override fun createStore(handler: ScreenHandler<DocumentAddressState, EditAddressViewState>):
        ScreenProcessor<DocumentAddressState, EditAddressViewState> =
        GenServer(handler)
}
