/*
 * Gson-mapped attachment record from the API. @SerializedName binds each field to its JSON key,
 * and the record links a file to an optional transaction and an optional context with its context
 * type. Defaults such as empty strings, a zero file size and false for isPublic apply only when
 * Kotlin code leaves those arguments out; updatedAt, createdAt and displayAs have no default. The
 * file_path key is written with an escaped dollar, so its JSON name begins with a literal dollar
 * sign.
 */
package com.zenvonor.accounting.attachments.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.transactions.entities.ApiTransaction

import com.google.gson.annotations.SerializedName

class ApiAttachment(
        @SerializedName("id") val id: String = "",
        @SerializedName("updated_at") val updatedAt: String,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("displayed_as") val displayAs: String,
        @SerializedName("mime_type") val mimeType: String = "",
        @SerializedName("description") val description: String? = "",
        @SerializedName("file_extension") val fileExtension: String? = "",
        @SerializedName("transaction") val transaction: ApiTransaction?,
        @SerializedName("file_size") val fileSize: Int = 0,
        @SerializedName("file_name") val fileName: String? = "",
        @SerializedName("\$file_path") val fileUrl: String? = "",
        @SerializedName("is_public") val isPublic: Boolean = false,
        @SerializedName("attachment_context") val attachmentContext: ApiAttachmentContext?,
        @SerializedName("attachment_context_type") val attachmentContextType: ApiAttachmentContextType?,
) : AbsApiEntity
