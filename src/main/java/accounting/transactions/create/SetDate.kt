/*
 * Singleton function value that parses a date string into the open date dialog's currentDate.
 */
package accounting.transactions.create

import app.analytics.DateFormatter
import app.money.MoneyState
import kotlin.jvm.internal.Lambda

object SetDate : Function2<String, MoneyState, MoneyState>, Lambda<MoneyState>(2) {

    override fun invoke(p1: String, p2: MoneyState): MoneyState {
        // With no dialog data the ?. call is skipped, so the string is never parsed.
        return p2.copy(
            showDateDialogData = p2.showDateDialogData?.copy(
                currentDate = DateFormatter.parse(p1)
            )
        )
    }

}
