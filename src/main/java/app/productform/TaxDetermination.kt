/*
 * Fetches domestic tax rates dated today and returns a copy of the product creation state with
 * them placed in the sales or purchase list, chosen by usage. The two wrappers fix that usage; the
 * object holds no state, so each call fetches anew.
 */
package app.productform

import api.cache.Result
import app.product.create.ProductServiceContext
import app.product.create.CreateProductServiceState
import com.zenvonor.accounting.taxes.entities.TaxRatesParams
import com.zenvonor.accounting.taxes.entities.TaxRatesParamsOptional
import com.zenvonor.accounting.taxes.entities.TaxUsage
import org.threeten.bp.LocalDate

object TaxDetermination {

  // Loads the domestic tax rates for the given usage into the state; on failure the list is emptied and the error kept.
  suspend fun loadTaxes(taxUsage: TaxUsage, state: CreateProductServiceState, context: ProductServiceContext): CreateProductServiceState {
    // The date is read on each call, so the rates follow the current day.
    return when (val result = context.api.fetchTaxRates(TaxRatesParams(taxUsage, LocalDate.now()), TaxRatesParamsOptional.domestic)) {
      is Result.Success -> {
        // Every usage other than Sales lands in purchaseTaxes.
        if (taxUsage == TaxUsage.Sales) state.copy(salesTaxes = result.data)
        else state.copy(purchaseTaxes = result.data)
      }
      is Result.Failure -> {
        val updated = if (taxUsage == TaxUsage.Sales) state.copy(salesTaxes = emptyList())
        else state.copy(purchaseTaxes = emptyList())
        // A later success never clears tdeError, since the success branch leaves it untouched.
        updated.copy(tdeError = result.error)
      }
    }
  }

  suspend fun taxLookup(state: CreateProductServiceState, context: ProductServiceContext): CreateProductServiceState =
    loadTaxes(TaxUsage.Sales, state, context)

  suspend fun purchaseDefaults(state: CreateProductServiceState, context: ProductServiceContext): CreateProductServiceState =
    loadTaxes(TaxUsage.Purchase, state, context)
}
