/*
 * Builds the money screen's state and store from the launch configuration and the injected
 * services. The transaction id from the intent decides between create and edit mode. Each call to
 * createState constructs a new loaded state, while createStore wraps the given handler in a
 * GenServer.
 */
package app.money

import android.content.SharedPreferences
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration
import server.GenServer
import server.ScreenProcessor

class CreateMoneyFactoryImpl(
        private val realmConfiguration: RealmConfiguration,
        private val intentConfiguration: IntentConfiguration,
        private val api: DocumentApiService,
        private val countryCode: Country.Code,
        private val preferences: SharedPreferences,
        private val defaultDepositDescription: String,
        private val defaultTransferDescription: String,
        private val outsideOfCanadaText: String
) : CreateMoneyFactory {

    private val transactionId = intentConfiguration.transactionId ?: ""
    val transactionType = intentConfiguration.transactionType

    /**
     * True only when the intent carried a transaction id; an absent id means a new transaction is
     * being created.
     */
    private val isEdit = intentConfiguration.transactionId != null

    override fun createState(): CreateMoneyState {
        return LoadedCreateMoneyState(realmConfiguration, transactionId, transactionType,
                defaultDepositDescription, defaultTransferDescription, outsideOfCanadaText,
                api, countryCode, isEdit, intentConfiguration, preferences)
    }

    override fun createStore(screenHandler: ScreenProcessor.ScreenHandler<MoneyState, CreateMoneyState>):
            ScreenProcessor<MoneyState, CreateMoneyState> {
        return GenServer(screenHandler)
    }
}
