/*
 * Supplies the create-product screen with its data context and its state store. Each read of
 * resources builds a new RealmProductContext, which opens its own Realm from the stored
 * configuration. createStore wraps the supplied screen handler in a GenServer.
 */
package app.product.create

import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration
import app.carriage.CarriageInput
import server.GenServer
import server.ScreenProcessor

/**
 * Factory for creating ProductServiceContext instances
 */
class RealmProductContextFactory(
    private val realmConfig: RealmConfiguration,
    private val subscriptionType: AccountingEdition,
    private val countryCode: Country.Code,
    private val productServiceConfig: CarriageInput,
    private val api: DocumentApiService,
) : CreateProductServiceController {

    /**
     * Every read opens a separate Realm, so each returned context must be closed by its caller.
     */
    override val resources: ProductServiceContext
        get() = RealmProductContext(
            config = realmConfig,
            api = api,
            subscriptionType = subscriptionType,
            countryCode = countryCode,
            productServiceConfig = productServiceConfig,
        )

    override fun createStore(handler: ScreenProcessor.ScreenHandler<CreateProductServiceState, ProductServiceContext>): ScreenProcessor<CreateProductServiceState, ProductServiceContext> {
        return GenServer(handler)
    }
}
