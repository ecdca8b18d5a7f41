/*
 * Builds the account screen's parts from an intent: getSettings creates a new AccountContextImpl
 * on every call, and createStore wraps the given handler in a GenServer.
 */
package app.ui.listeners

import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration
import server.GenServer
import server.ScreenProcessor

class ContactSelection(  private val  config: RealmConfiguration,  private val intentConfiguration: ContactEditor,  private val  api: DocumentApiService,  private val  countryCode: Country.Code,  ) : ScreenComponent {
    /**
     * An empty id counts the same as a missing one, so both mean a new account.
     */
    private val hasIntentId = !intentConfiguration.accountId.isNullOrEmpty()

    override fun getSettings(): ScreenSettings {
        return AccountContextImpl(config, api, countryCode, hasIntentId, intentConfiguration)
    }

    override fun createStore(
        handler: ScreenProcessor.ScreenHandler<CreateAccountState, ScreenSettings>,
    ): ScreenProcessor<CreateAccountState, ScreenSettings> {
        return GenServer(handler)
    }
}
