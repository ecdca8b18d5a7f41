/*
 * Supplies the money screen's initial state and the processor that runs its screen handler.
 */
package app.money

import server.ScreenProcessor

interface CreateMoneyFactory {
    fun createState(): CreateMoneyState
    fun createStore(screenHandler: ScreenProcessor.ScreenHandler<MoneyState, CreateMoneyState>): ScreenProcessor<MoneyState, CreateMoneyState>
}
