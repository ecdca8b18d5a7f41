/*
 * Adapts a receiver to a suspend function of address pair, state and resources, ignoring the
 * address pair and returning TaxDetermination.loadTaxes for the state and resources.
 */
package accounting.transactions.create

import app.contacts.address.AddressPair
import app.money.IMoneyResources
import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference

class LoadTaxesRef(private val receiver: Any) :
  suspend (AddressPair?, MoneyState, IMoneyResources) -> MoneyState {
  override suspend fun invoke(addressPair: AddressPair?, state: MoneyState, resources: IMoneyResources): MoneyState {
    return (receiver as TaxDetermination).loadTaxes(state, resources)
  }
}
