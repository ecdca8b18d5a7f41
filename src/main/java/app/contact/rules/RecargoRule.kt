/*
 * Pairs a recargo check with a state change: the validator passes only contacts for which
 * isRecargo is false, and the state function sets showRecargoDialog to true, keeping every other
 * MoneyState field.
 */
package app.contact.rules

import app.money.CreateMoneyState
import app.money.MoneyState
import com.zenvonor.accounting.contacts.entities.RealmContact

object RecargoRule {

    val rule = FieldDescriptor(
        validator = NotRecargo,
        state = RecargoState,
    )

    object NotRecargo : (RealmContact, MoneyState, CreateMoneyState) -> Boolean {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): Boolean {
            return !contact.isRecargo()
        }
    }

    object RecargoState : (RealmContact, MoneyState, CreateMoneyState) -> MoneyState {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): MoneyState {
            return state.copy(showRecargoDialog = true)
        }
    }
}
