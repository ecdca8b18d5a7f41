/*
 * Factory for payment-line contexts and for the screen processor that drives PaymentLineState
 * against them.
 */
package app.taxes.rates

import server.ScreenProcessor

interface PaymentLineContextProvider {
    fun createContext(): PaymentLineContext

    fun createPager(handler: ScreenProcessor.ScreenHandler<PaymentLineState, PaymentLineContext>): ScreenProcessor<PaymentLineState, PaymentLineContext>
}
