package app.sync2

import com.zenvonor.accounting.taxes.entities.ApiTaxRate

/**
 * Gathers the pages of the second tax-rate download into the caller's list.
 */
internal class AdditionalTaxRatesCollector(private val rates: MutableList<ApiTaxRate>) {
    suspend operator fun invoke(items: List<ApiTaxRate>) {
        synchronized(rates) { rates.addAll(items) }
    }
}
