/*
 * Production CarriageFactory: resources() builds RealCarriageResources from the given Realm
 * configuration, country code and carriage input, and store() wraps the handler in a GenServer.
 */
package carriage

import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration
import app.documents.carriageinput.CarriageInput
import server.GenServer
import server.ScreenProcessor
import server.ScreenProcessor.ScreenHandler

class DefaultCarriageFactory(
    private val realConfig: RealmConfiguration,
    private val countryCode: Country.Code,
    private val carriageConfiguration: CarriageInput
) : CarriageFactory {
    override fun resources(): CarriageResources {
        // Each call creates a new instance that opens its own Realm, and the caller has to close
        // it.
        val resources = RealCarriageResources(
            realConfig,
            countryCode = countryCode,
            carriageConfiguration = carriageConfiguration
        )
        return resources
    }

    override fun store(handler: ScreenHandler<CarriageState, CarriageResources>): ScreenProcessor<CarriageState, CarriageResources> =
        GenServer(handler)
}
