/*
 * Hides the importer dialog by copying the state with showImporterDialog set false.
 */
package accounting.transactions.create

import app.money.MoneyState

class DismissImporterDialogAction(val receiver: TransactionFormLogic) : (MoneyState) -> MoneyState {
    override fun invoke(p1: MoneyState): MoneyState = p1.copy(showImporterDialog = false)
}
