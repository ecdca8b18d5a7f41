/*
 * Singleton function value that sets showErrors to its Boolean argument on a copy of the
 * MoneyState.
 */
package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.Lambda

object SetBooleanFlag : Function2<Boolean, MoneyState, MoneyState>, Lambda<MoneyState>(2) {

    override fun invoke(p1: Boolean, p2: MoneyState): MoneyState {
        return p2.copy(showErrors = p1)
    }

}
