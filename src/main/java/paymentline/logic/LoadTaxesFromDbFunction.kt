package paymentline.logic

import app.taxes.rates.PaymentLineContext
import app.taxes.rates.PaymentLineState
import logic.LoadTaxesProvider

/**
 * The payment line's tax loader as a function value: LoadTaxesProvider.loadTaxes, the rates the server determines.
 */
class LoadTaxesFromDbFunction(val receiver: LoadTaxesProvider) : suspend (PaymentLineState, PaymentLineContext) -> PaymentLineState {
    override suspend fun invoke(state: PaymentLineState, resources: PaymentLineContext): PaymentLineState =
        receiver.loadTaxes(state, resources)
}
