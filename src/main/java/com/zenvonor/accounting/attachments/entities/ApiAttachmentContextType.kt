/*
 * Gson-mapped id and display name of the context type of an ApiAttachment; both fields are
 * non-null.
 */
package com.zenvonor.accounting.attachments.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import com.google.gson.annotations.SerializedName

class ApiAttachmentContextType(
        @SerializedName("id") val id: String,
        @SerializedName("displayed_as") val displayAs: String
) : AbsApiEntity
