/*
 * Supplies a GenServer-backed processor and a fresh payment context built from the stored Realm
 * configuration, launch parameters, API service and country code.
 */
package app.payment

import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration
import server.GenServer
import server.ScreenProcessor

class PaymentStoreFactoryImpl(
    private val config: RealmConfiguration,
    private val intentConfiguration: PaymentIntentParams,
    private val api: DocumentApiService,
    private val countryCode: Country.Code,
) : PaymentStoreFactory {
    /**
     * Payments count as enabled only when the screen was launched with a payment id; this is
     * worked out once per factory.
     */
    private val hasPaymentId = (intentConfiguration.paymentId != null)

    override fun createStore(
        handler: ScreenProcessor.ScreenHandler<PaymentState, PaymentContext>
    ): ScreenProcessor<PaymentState, PaymentContext> =
        GenServer(handler)

    /**
     * Each call builds a new context holding its own Realm instance, so every context returned
     * needs its own close.
     */
    override fun createContext(): PaymentContext =
        PaymentContextImpl(config, api, countryCode, hasPaymentId, intentConfiguration)
}
