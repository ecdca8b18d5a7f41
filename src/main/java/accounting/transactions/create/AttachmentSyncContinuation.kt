package accounting.transactions.create

import com.zenvonor.accounting.attachments.entities.Attachment
import app.money.CreateMoneyState

// Assigns the attachment to the transaction and saves it through the API.
class AttachmentSyncContinuation(
    private val transactionId: String,
    private val resources: CreateMoneyState,
) : suspend (Attachment) -> Unit {
    /**
     * The transaction id is set before saving, so the persisted attachment already points at this
     * transaction.
     */
    override suspend fun invoke(attachment: Attachment) {
        attachment.transactionId = transactionId
        resources.api.persistDto(attachment, true)
    }
}
