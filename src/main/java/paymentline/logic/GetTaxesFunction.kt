package paymentline.logic

import app.taxes.rates.PaymentLineContext
import app.taxes.rates.PaymentLineState

/**
 * The payment line's tax loader as a function value: GenericLogic.loadTaxesFromDb, the rates stored for the business.
 */
class GetTaxesFunction(val receiver: GenericLogic) : suspend (PaymentLineState, PaymentLineContext) -> PaymentLineState {
    override suspend fun invoke(state: PaymentLineState, resources: PaymentLineContext): PaymentLineState =
        receiver.loadTaxesFromDb(state, resources)
}
