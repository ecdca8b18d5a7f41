package logic

import api.cache.Result
import app.analytics.DateFormatter
import app.taxes.rates.PaymentLineContext
import app.taxes.rates.PaymentLineState
import com.zenvonor.accounting.taxes.entities.TaxRatesParams
import com.zenvonor.accounting.taxes.entities.TaxRatesParamsOptional
import com.zenvonor.accounting.taxes.entities.TaxUsage

/**
 * The tax rates of a payment line in the countries whose rates the server determines: sales or
 * purchase rates by the transaction's type, as of its date, for its contact when there is one.
 */
object LoadTaxesProvider {
    suspend fun loadTaxes(state: PaymentLineState, resources: PaymentLineContext): PaymentLineState {
        val data = resources.transactionData
        val params = TaxRatesParams(
            usage = if (data.transactionType.isSales) TaxUsage.Sales else TaxUsage.Purchase,
            date = DateFormatter.toLocalDate(data.date),
            contactId = data.contactId,
        )
        return when (val result = resources.accountingApi.fetchTaxRates(params, TaxRatesParamsOptional.domestic)) {
            is Result.Success -> state.copy(taxes = result.data)
            is Result.Failure -> state.copy(tdeError = result.error, taxes = emptyList())
        }
    }
}
