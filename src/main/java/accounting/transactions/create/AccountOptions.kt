/*
 * Builds the account choices and form logic for transfers between accounts. getDestAccounts turns
 * repository accounts into id and display-name pairs for the destination picker. accountState uses
 * that list twice: as its destAccounts source, and right after a source is chosen, to pick the
 * destination automatically when only one is left. nonCashSourceState reuses accountState with a
 * different source list.
 */
package accounting.transactions.create

import com.zenvonor.accounting.account.entities.AccountType
import app.money.IMoneyResources
import app.money.MoneyState

internal object AccountOptions {
    /**
     * With no source set, neither filter below removes anything, because the id is compared
     * against null and the cash test needs a true result; with a cash source, every cash account
     * is dropped.
     */
    fun getDestAccounts(
        state: MoneyState,
        resources: IMoneyResources
    ): List<Pair<String, String>> {
        // Stripe accounts are never destinations; cash ones are left out when editing.
        val types = mutableListOf(AccountType.Type.Stripe)
        // When editing, Cash joins Stripe in the type list given to getByTypes; otherwise only
        // Stripe is passed.
        if (resources.isEdit)
            types.add(AccountType.Type.Cash)
        // Excludes the source account and disallows cash-to-cash transfers
        return resources.contactRepository.getByTypes(types)
            .filter { it.id != state.accountSource?.id }
            .filter { !(it.isCashAccount() && state.accountSource?.isCashAccount() == true) }
            .map { Pair(it.id, it.displayName.orEmpty()) }
    }

    /**
     * Every account but Stripe and cash ones.
     */
    fun getNonCashSourceAccounts(
        state: MoneyState,
        resources: IMoneyResources
    ): List<Pair<String, String>> {
        // Display names that are null become empty strings, as in getDestAccounts.
        return resources.contactRepository.getByTypes(
            listOf(AccountType.Type.Stripe, AccountType.Type.Cash)
        )
            .map { Pair(it.id, it.displayName.orEmpty()) }
    }

    /**
     * Readiness here also requires a source account, which MoneyDefaults does not check.
     */
    val accountState = Logic(
        setAccountSource = { id, money, resources ->
            val setPaymentAccount = TransactionFormLogic.setAccountSource(id, money, resources)
            val list = getDestAccounts(setPaymentAccount, resources)
            // A single possible destination is selected automatically
            if (list.size == 1) {
                // The id comes from the repository's own list, but a null lookup still falls back
                // to opening the picker.
                val byId = resources.contactRepository.getById(list.first().first)
                if (byId != null) {
                    setPaymentAccount.copy(
                        accountDest = byId
                    )
                } else {
                    setPaymentAccount.copy(
                        showAccountDestPicker = true
                    )
                }
            } else {
                // With zero or several candidates, the user must choose.
                setPaymentAccount.copy(
                    showAccountDestPicker = true
                )
            }
        },
        calculated = CalculatedSet(
            isReadyToSave = { lines, calculated, money, resources ->
                lines.all { it.line.amount > 0.0 }
                        && !calculated.amountError(calculated, money)
                        && !calculated.taxesNotLoadedError(lines, money, resources)
                        && !calculated.destAccountRequiredError(money)
                        && !calculated.sourceAccountRequiredError(money)
            },
            dto = { lines, calculated, money, resources -> DtoBuilder.dto(lines, calculated, money, resources) },
            sourceAccountRequiredError = { money -> money.accountSource == null },
            destAccountRequiredError = { money -> DtoBuilder.destAccountRequiredError(money) }
        ),
        contactValidationsRules = emptyList(),
        contextualMessageRules = emptyList(),
        destAccounts = { money, resources ->
            getDestAccounts(money, resources)
        }
    )

    /**
     * Only sourceAccounts differs; setAccountSource, the readiness checks and destAccounts are
     * shared with accountState.
     */
    val nonCashSourceState = accountState.copy(
        sourceAccounts = { money, resources ->
            getNonCashSourceAccounts(money, resources)
        }
    )
}
