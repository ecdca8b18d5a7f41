/*
 * Loads tax rates for the current form state and returns a copy of the state holding either the
 * rates or the error.
 */
package accounting.transactions.create

import api.cache.Result
import com.zenvonor.accounting.taxes.entities.TaxRatesParams
import com.zenvonor.accounting.taxes.entities.TaxRatesParamsOptional
import com.zenvonor.accounting.taxes.entities.TaxUsage
import app.money.IMoneyResources
import app.money.MoneyState

object TaxDetermination {
    suspend fun loadTaxes(
        money: MoneyState,
        moneyResources: IMoneyResources
    ): MoneyState {
        // Sales transaction types ask for sales rates; every other type asks for purchase rates,
        // dated by the form's date.
        val taxRateParams = TaxRatesParams(
            usage = if (moneyResources.intentConfiguration.transactionType.isSales) TaxUsage.Sales else TaxUsage.Purchase,
            date = money.date
        )
        val contact = money.contact
        // The contact id is sent only when a contact is set.
        val params = if (contact != null) {
            taxRateParams.copy(
                contactId = contact.id
            )
        } else taxRateParams
        return when (val result =
            moneyResources.api.fetchTaxRates(params, TaxRatesParamsOptional.domestic)) {
            is Result.Success -> {
                money.copy(taxes = result.data)
            }
            is Result.Failure -> {
                // Clearing taxes stops rates from an earlier load from staying next to the error.
                money.copy(
                    tdeError = result.error,
                    taxes = emptyList()
                )
            }
        }
    }
}
