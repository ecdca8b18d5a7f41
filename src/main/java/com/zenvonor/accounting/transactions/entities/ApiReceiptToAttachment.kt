/*
 * Models the API's receipt-to-attachment record: an id, a display label and an optional list of
 * links, all filled by Gson from JSON keys.
 */
package com.zenvonor.accounting.transactions.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

class ApiReceiptToAttachment(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayAs: String,
    @SerializedName("links") val links: List<ApiAttachmentLink>?
) : AbsApiEntity {
    /**
     * One link entry, where the JSON key rel maps to the property relation.
     */
    class ApiAttachmentLink(
        @SerializedName("id") val id: String,
        @SerializedName("displayed_as") val displayAs: String,
        @SerializedName("rel") val relation: String,
        @SerializedName("href") val href: String,
        @SerializedName("title") val title: String
    ) : AbsApiEntity
}
