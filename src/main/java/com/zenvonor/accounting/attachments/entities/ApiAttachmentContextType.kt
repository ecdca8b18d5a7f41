package com.zenvonor.accounting.attachments.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import e7.b_2

/**
 * Same id and display-name shape as ApiAttachmentContext, but describes the context's type.
 */
class ApiAttachmentContextType(
        @b_2("id") val id: String,
        @b_2("displayed_as") val displayAs: String
) : AbsApiEntity
