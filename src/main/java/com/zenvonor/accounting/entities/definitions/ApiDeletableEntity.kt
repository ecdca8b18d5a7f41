/*
 * Gson model of an API record that carries a deletion time along with its id and display text.
 */
package com.zenvonor.accounting.entities.definitions

import com.google.gson.annotations.SerializedName

/**
 * id and deletedAt fulfil DeletableEntity; displayAs comes from the displayed_as field.
 */
class ApiDeletableEntity(
        @SerializedName("id") override val id: String,
        @SerializedName("displayed_as") val displayAs: String,
        @SerializedName("deleted_at") override val deletedAt: String
) : DeletableEntity
