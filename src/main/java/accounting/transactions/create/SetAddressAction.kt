/*
 * Stores the given address pair on the state through a copy; nothing else in the state changes.
 */
package accounting.transactions.create

import app.money.MoneyState
import app.contacts.address.AddressPair

class SetAddressAction(val receiver: TransactionFormLogic) : (AddressPair, MoneyState) -> MoneyState {
    override fun invoke(p1: AddressPair, p2: MoneyState): MoneyState = (p2.copy(address = p1))
}
