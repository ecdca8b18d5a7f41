package com.zenvonor.accounting.documents.quickentry.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import json.JsonField

/**
 * Specification model for [ApiQuickEntry]
 */
data class ApiQuickEntryType(
    @field:JsonField("id") var id: String,
    @field:JsonField("displayed_as") val displayAs: String? = ""
) : AbsApiEntity
