/*
 * Pairs a check that the contact has the business's base currency with a state change that raises
 * the multicurrency dialog; the state function ignores the contact and resources and only flips
 * the flag.
 */
package app.contact.rules

import app.money.CreateMoneyState
import app.money.MoneyState
import com.zenvonor.accounting.contacts.entities.RealmContact

object BaseCurrencyRule {

    val rule = FieldDescriptor(
        validator = HasBaseCurrency,
        state = BaseCurrencyState,
    )

    object HasBaseCurrency : (RealmContact, MoneyState, CreateMoneyState) -> Boolean {
        // financialSettings must be set before this validator runs; the !! throws on null.
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): Boolean =
            contact.hasBaseCurrency(financialSettings = resources.financialSettings!!)
    }

    object BaseCurrencyState : (RealmContact, MoneyState, CreateMoneyState) -> MoneyState {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): MoneyState {
            // Failure only sets showMulticurrencyDialog; all other state fields are kept.
            return state.copy(showMulticurrencyDialog = true)
        }
    }
}
