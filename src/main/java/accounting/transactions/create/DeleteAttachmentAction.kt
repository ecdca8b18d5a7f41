/*
 * Removes the first attachment whose id equals the given string; with no match the same state is
 * returned unchanged.
 */
package accounting.transactions.create

import app.money.MoneyState

class DeleteAttachmentAction(val receiver: TransactionFormLogic) : (String, MoneyState) -> MoneyState {
    override fun invoke(p1: String, p2: MoneyState): MoneyState =
        (p2.attachments.find { p1 == it.id })?.let { attachment ->
            p2.copy(attachments = p2.attachments - attachment)
        } ?: p2
}
