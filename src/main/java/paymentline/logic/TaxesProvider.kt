/*
 * Provides a CalculatedSet whose tax loader queries rates by region code and keeps only the rates
 * valid on the transaction date. Its editability and error predicates stay at their defaults.
 */
package paymentline.logic

import app.analytics.DateFormatter
import app.taxes.rates.PaymentLineContext
import app.taxes.rates.PaymentLineState
import com.zenvonor.accounting.taxes.entities.filterValidTaxes
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum

object TaxesProvider
{
    val calculated = CalculatedSet(loadTaxes = this::getTaxes)

    suspend fun getTaxes(state:PaymentLineState, resources: PaymentLineContext
    ): PaymentLineState {

        val transactionData = resources.transactionData

        val date = DateFormatter.toLocalDate(transactionData.date)

        // Go out to our repository to fill up our list
        val taxes = resources.taxRepository.queryTaxRatesByCode(
                transactionData.taxAddressRegionId ?: "",
                date,
                transactionData.taxAddressRegionId == null,
                transactionData.transactionType === TransactionTypeEnum.INCOME)

        // The LocalDate is converted back to a Date so that the filter checks validity on the same
        // transaction day.
        val validTaxes = taxes.filterValidTaxes(DateFormatter.toDate(date))

        val newState = state.copy(taxes = validTaxes)

        return newState
    }
}
