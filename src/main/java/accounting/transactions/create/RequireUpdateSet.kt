/*
 * Decides whether payment lines must be reloaded after a state change. Any difference in contact,
 * in the address the CalculatedSet derives, in date or in the payment lines triggers a reload.
 */
package accounting.transactions.create

import app.money.IMoneyResources
import app.money.MoneyState

data class RequireUpdateSet(
    val loadPaymentLines: (calculated: CalculatedSet, old: MoneyState, new: MoneyState, resources: IMoneyResources) -> Boolean =
        { calculated, old, new, resources ->
            old.contact != new.contact
                    || (calculated.address(old, resources) != calculated.address(new, resources))
                    || old.date != new.date
                    || old.paymentLines != new.paymentLines
        }
)
