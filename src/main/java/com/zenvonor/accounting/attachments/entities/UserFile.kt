/*
 * Transfer object for a user's file, either an attachment or a generated document PDF named by
 * Type. The default id is "fakefake" plus a UUID without its first eight characters, which the
 * RealmAttachment helpers treat as not yet on the server.
 */
package com.zenvonor.accounting.attachments.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

data class UserFile(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val type: Type,
    var url: String = "",
    var localPath: String = "",
    val fileExtension: String = "",
    val sentPdf: Boolean = false) : Dto {

    /**
     * Maps a null localPath to an empty string.
     */
    constructor(ownerId: String, type: Type, url: String, localPath: String?, fileExtension: String) : this(ownerId, SyncStatus.getDefault(), type, url, localPath ?: "", fileExtension)

    enum class Type {
        ATTACHMENT,
        INVOICE_PDF,
        CORRECTIVE_PDF,
        QUOTE_PDF,
        CREDIT_NOTE_PDF,
        ESTIMATE_PDF
    }

    override fun toDisplayString() = id
}
