/*
 * Bundles the function that builds AccountState with the CalculatedSet it reads, both replaceable
 * through the constructor. InitFunction copies a present account field by field, turning null text
 * into empty strings.
 */
package app.account.state

import com.zenvonor.accounting.R

data class Logic(
    val init: (CalculatedSet, AccountResources) -> AccountState =
        InitFunction(),
    val calculated: CalculatedSet = CalculatedSet()
) {
    class InitFunction : ((CalculatedSet, AccountResources) -> AccountState) {
        override fun invoke(
            calculated: CalculatedSet,
            resources: AccountResources
        ): AccountState {
            // With no account the elvis returns AccountState(), whose accountExists is false, so a
            // missing account stays distinct from an empty one.
            return resources.account?.let { realmAccount ->
                AccountState(
                    accountExists = true,
                    name = realmAccount.displayName ?: "",
                    balance = realmAccount.balanceValue,
                    number = realmAccount.number ?: "",
                    bic = realmAccount.bic ?: "",
                    iban = calculated.ibanText(resources),
                    type = realmAccount.accountType?.displayAs ?: "",
                    status = if (realmAccount.active) R.string.active_account else R.string.inactive_account,
                    defaultDisplay = calculated.defaultDisplay(resources)
                )
            } ?: AccountState()
        }
    }
}
