/*
 * Serves as an AccountStore for one account. Each getResources call opens a new
 * RealmAccountDetailSession from the constructor values. subscribe wraps the initial screen
 * handler in a GenServer.
 */
package app.account.state

import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration
import server.GenServer
import server.ScreenProcessor

class AccountDetailSessionFactory(private val config: RealmConfiguration,
                                  private val accountId: String,
                                  private val api: DocumentApiService,
                                  private val countryCode: Country.Code)
        : AccountStore
{
    // The caller owns each returned session and closes it.
    override fun getResources(): AccountResources =
        RealmAccountDetailSession(config, accountId, api, countryCode)

    override fun subscribe(initialScreen: ScreenProcessor.ScreenHandler<AccountState, AccountResources>): ScreenProcessor<AccountState, AccountResources> {
        return GenServer(initialScreen)
    }
}
