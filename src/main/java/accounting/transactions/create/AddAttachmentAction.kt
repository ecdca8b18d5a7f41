/*
 * Returns a copy of the state with the given attachment added to its attachments; the receiver is
 * not used.
 */
package accounting.transactions.create

import app.money.MoneyState
import com.zenvonor.accounting.attachments.entities.Attachment

class AddAttachmentAction(val receiver: TransactionFormLogic) : (Attachment, MoneyState) -> MoneyState {
    override fun invoke(p1: Attachment, p2: MoneyState): MoneyState = p2.copy(attachments = p2.attachments + p1)
}
