package app.contact.rules

import app.money.CreateMoneyState
import app.money.MoneyState
import com.zenvonor.accounting.contacts.entities.RealmContact

/**
 * A rule on the contact picked for a money transaction: [validator] tells whether the contact
 * passes; for the first rule it fails, [state] gives the form state to show instead.
 */
class FieldDescriptor(
    val validator: (RealmContact, MoneyState, CreateMoneyState) -> Boolean,
    val state: ((RealmContact, MoneyState, CreateMoneyState) -> MoneyState)? = null,
) {
    val condition: (RealmContact, MoneyState, CreateMoneyState) -> Boolean get() = validator
    val transform: ((RealmContact, MoneyState, CreateMoneyState) -> MoneyState)? get() = state
}
