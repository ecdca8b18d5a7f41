/*
 * Wraps the resources' api as a suspend callback that persists each attachment with the flag
 * false.
 */
package accounting.transactions.create

import app.money.CreateMoneyState
import com.zenvonor.accounting.attachments.entities.Attachment

class SyncAttachmentsFlaggedLambda(private val r: CreateMoneyState) : suspend (Attachment) -> Unit {
	override suspend fun invoke(t: Attachment) {
		r.api.persistDto(t, false)
	}
}
