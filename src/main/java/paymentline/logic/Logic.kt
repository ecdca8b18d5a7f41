/*
 * Groups the payment-line operations as replaceable function values. Each one defaults to
 * GenericLogic except calculated, which the caller supplies and which is passed on to init and
 * save.
 */
package paymentline.logic

import app.taxes.rates.PaymentLineContext
import app.taxes.rates.PaymentLineState

data class Logic(
        val init: suspend (CalculatedSet, PaymentLineContext) -> PaymentLineState = GenericLogic::init,
        val calculated: CalculatedSet,

        val setTaxRate: (String, PaymentLineState) -> PaymentLineState = GenericLogic::setTaxRate,

        val setLedgerAccount: (String, PaymentLineState, PaymentLineContext) -> PaymentLineState = GenericLogic::setLedgerAccount,

        val save: (CalculatedSet, PaymentLineState, PaymentLineContext) -> PaymentLineState = GenericLogic::save
)
