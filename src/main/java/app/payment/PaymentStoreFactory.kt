/*
 * Creates the payment screen's processor from a handler, and the context that processor works
 * with.
 */
package app.payment

import server.ScreenProcessor

interface PaymentStoreFactory {

    fun createStore(
        handler: ScreenProcessor.ScreenHandler<PaymentState, PaymentContext>,
    ): ScreenProcessor<PaymentState, PaymentContext>

    fun createContext(): PaymentContext
}
