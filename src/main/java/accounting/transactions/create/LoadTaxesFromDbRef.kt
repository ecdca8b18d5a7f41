package accounting.transactions.create

import app.analytics.DateFormatter
import app.contacts.address.AddressPair
import app.money.IMoneyResources
import app.money.MoneyState
import com.zenvonor.accounting.taxes.entities.filterValidTaxes
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import kotlin.jvm.internal.FunctionReference

/**
 * Loads tax rates straight from the repository for the given state. The arity of 4 includes the
 * Continuation. The address pair argument is not read.
 */
class LoadTaxesFromDbRef(private val receiver: Any) : suspend (AddressPair?, MoneyState, IMoneyResources) -> MoneyState {
  override suspend fun invoke(addressPair: AddressPair?, state: MoneyState, resources: IMoneyResources): MoneyState {
    // Tax rates for the tax region (empty id when none is set), limited to those valid on the transaction date
    return state.copy(
      taxes = resources.recurrenceRepository.queryTaxRatesByCode(
        state.taxAddressRegion?.id ?: "", state.date,
        state.taxAddressRegion == null, resources.intentConfiguration.transactionType == TransactionTypeEnum.INCOME
      ).filterValidTaxes(DateFormatter.toDate(state.date))
    )
  }
}
