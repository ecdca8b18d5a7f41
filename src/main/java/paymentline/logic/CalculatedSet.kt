package paymentline.logic

import app.taxes.rates.PaymentLineContext
import app.taxes.rates.PaymentLineState

/**
 * Bundles the overridable tax rules; TaxesProvider swaps in its own loader while keeping both
 * predicates.
 */
data class CalculatedSet (

        val loadTaxes: suspend (PaymentLineState, PaymentLineContext) -> PaymentLineState = GenericLogic::loadTaxesFromDb,

        // A predicate to determine whether the TaxRate control
        // should be editable by the user
        val taxRateEditable:
                ((PaymentLineState, PaymentLineContext) -> Boolean)
                = { state, resources ->
            val ledgerAccount = state.ledgerAccount!!
            val hasFixedRate = ledgerAccount.fixedTaxRate && resources.taxCalculator.canDelete()

            state.taxes.size > 1 && (resources.taxCalculator.canEdit() || !hasFixedRate)
        },

        // For those tax calculators that require taxes, we need a way to
        // decide whether the taxes were not loaded properly
        val taxNotLoadedError:
                ((PaymentLineState, PaymentLineContext) -> Boolean)
                = { state, resources ->
            resources.taxCalculator.isDefault() &&
                    (state.taxRate == null || state.taxes.isEmpty())
        }
)
