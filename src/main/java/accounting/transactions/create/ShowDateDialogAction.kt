/*
 * Opens the date picker by storing DatePickerData that preselects the state's date and uses the
 * financial settings' minimum transaction date as the earliest date.
 */
package accounting.transactions.create

import app.money.IMoneyResources
import app.money.MoneyState
import datepicker.DatePickerData

class ShowDateDialogAction(val receiver: TransactionFormLogic) : (MoneyState, IMoneyResources) -> MoneyState {
    override fun invoke(p1: MoneyState, p2: IMoneyResources): MoneyState =
        p1.copy(showDateDialogData = DatePickerData(selectedDate = p1.date, minDate = p2.financialSettings.minTransactionDate()))
}
