package com.zenvonor.accounting.attachments.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.transactions.entities.ApiTransaction

import e7.b_2

/**
 * Attachment as the API returns it; fields with defaults may be missing from the response.
 */
class ApiAttachment(
        @b_2("id") val id: String = "",
        @b_2("updated_at") val updatedAt: String,
        @b_2("created_at") val createdAt: String,
        @b_2("displayed_as") val displayAs: String,
        @b_2("mime_type") val mimeType: String = "",
        @b_2("description") val description: String? = "",
        @b_2("file_extension") val fileExtension: String? = "",
        @b_2("transaction") val transaction: ApiTransaction?,
        @b_2("file_size") val fileSize: Int = 0,
        @b_2("file_name") val fileName: String? = "",
        @b_2("\$file_path") val fileUrl: String? = "",
        @b_2("is_public") val isPublic: Boolean = false,
        @b_2("attachment_context") val attachmentContext: ApiAttachmentContext?,
        @b_2("attachment_context_type") val attachmentContextType: ApiAttachmentContextType?,
) : AbsApiEntity
