/*
 * Supplies account resources and registers a screen handler, returning a ScreenProcessor over
 * AccountState and AccountResources.
 */
package app.account.state

import server.ScreenProcessor

interface AccountStore {
    fun getResources(): AccountResources
    fun subscribe(
        screenHandler: ScreenProcessor.ScreenHandler<AccountState, AccountResources>
    ): ScreenProcessor<AccountState, AccountResources>
}
