package paymentline.logic

import app.taxes.rates.PaymentLineContext
import app.taxes.rates.PaymentLineState

/**
 * The payment line's tax loader as a function value: TaxesProvider.getTaxes, the Canadian rates of the transaction's tax region.
 */
class LoadTaxesFunction(val receiver: TaxesProvider) : suspend (PaymentLineState, PaymentLineContext) -> PaymentLineState {
    override suspend fun invoke(state: PaymentLineState, resources: PaymentLineContext): PaymentLineState =
        receiver.getTaxes(state, resources)
}
