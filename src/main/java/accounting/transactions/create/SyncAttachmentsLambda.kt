/*
 * Wraps the resources' api as a suspend callback that passes each attachment to serializeDto.
 */
package accounting.transactions.create

import app.money.CreateMoneyState
import com.zenvonor.accounting.attachments.entities.Attachment

class SyncAttachmentsLambda(private val r: CreateMoneyState) : suspend (Attachment) -> Unit {
	override suspend fun invoke(t: Attachment) {
		r.api.serializeDto(t)
	}
}
