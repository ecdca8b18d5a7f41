/*
 * Declares a lookup of attachment entities by transaction id, on top of the generic DtoQuery
 * operations.
 */
package app.attachments.data

import app.data.access.DtoQuery
import com.zenvonor.accounting.attachments.entities.RealmAttachment

interface AttachmentRepository: DtoQuery<RealmAttachment> {

  fun findByTransactionId(transactionId: String): List<RealmAttachment>
}
