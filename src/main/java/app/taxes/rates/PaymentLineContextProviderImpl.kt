/*
 * Keeps the constructor arguments and passes them unchanged to a new PaymentLineContextImpl on
 * each createContext call, with the stored existing line becoming its paymentLineData. createPager
 * wraps the given handler in a GenServer.
 */
package app.taxes.rates

import android.content.Context
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration
import server.GenServer
import server.ScreenProcessor

class PaymentLineContextProviderImpl(
    private val accountingApi: DocumentApiService,
    private val transactionData: TransactionData,
    private val original: PaymentLineData?,
    private val countryCode: Country.Code,
    private val config: RealmConfiguration,
    private val context: Context? = null
) : PaymentLineContextProvider {
    /**
     * Each call opens a new Realm instance through the new context, so the caller must close every
     * context it creates.
     */
    override fun createContext(): PaymentLineContext {
        return PaymentLineContextImpl(
            accountingApi,
            transactionData,
            original,
            countryCode,
            config,
            context
        )
    }

    override fun createPager(handler: ScreenProcessor.ScreenHandler<PaymentLineState, PaymentLineContext>): ScreenProcessor<PaymentLineState, PaymentLineContext> {
        return GenServer(handler)
    }
}
