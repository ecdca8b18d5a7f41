/*
 * Pairs an importer check with a state change: the validator passes only contacts whose importer
 * flag is false, and the state function sets showImporterDialog, copying every other MoneyState
 * field unchanged.
 */
package app.contact.rules

import app.money.CreateMoneyState
import app.money.MoneyState
import com.zenvonor.accounting.contacts.entities.RealmContact

object ImporterRule {

    val rule = FieldDescriptor(
        validator = NotImporter,
        state = ImporterState,
    )

    object NotImporter : (RealmContact, MoneyState, CreateMoneyState) -> Boolean {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): Boolean =
            !contact.importer
    }

    object ImporterState : (RealmContact, MoneyState, CreateMoneyState) -> MoneyState {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): MoneyState {
            return state.copy(showImporterDialog = true)
        }
    }
}
