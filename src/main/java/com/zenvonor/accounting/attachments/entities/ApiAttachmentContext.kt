package com.zenvonor.accounting.attachments.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import e7.b_2

/**
 * Minimal id and display-name reference to the entity an attachment belongs to.
 */
class ApiAttachmentContext(
        @b_2("id") val id: String,
        @b_2("displayed_as") val displayAs: String
) : AbsApiEntity
