/*
 * Adapts a receiver to a suspend function of address pair, money state and resources; each call
 * casts the receiver to TransactionFormLogic and returns recalculate's result as MoneyState.
 */
package accounting.transactions.create

import app.contacts.address.AddressPair
import app.money.IMoneyResources
import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference

class LoadTaxesFromDbDelegateRef(private val receiver: Any) : suspend (AddressPair?, MoneyState, IMoneyResources) -> MoneyState {
  override suspend fun invoke(addressPair: AddressPair?, state: MoneyState, resources: IMoneyResources): MoneyState {
    return (receiver as TransactionFormLogic).recalculate(addressPair, state, resources) as MoneyState
  }
}
