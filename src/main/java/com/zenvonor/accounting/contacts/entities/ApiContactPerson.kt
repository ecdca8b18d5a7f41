/*
 * Holds one person attached to a contact, as parsed from JSON, with name, job title and phone,
 * mobile, email and fax details.
 */
package com.zenvonor.accounting.contacts.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

/**
 * id has no SerializedName, so Gson matches it by the field name id itself.
 */
class ApiContactPerson(
    val id: String,
    @SerializedName("displayed_as") val displayAs: String,
    @SerializedName("name") val name: String?,
    @SerializedName("job_title") val jobTitle: String?,
    @SerializedName("telephone") val telephone: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("fax") val fax: String?,
    @SerializedName("is_main_contact") val isMainContact: Boolean?
) : AbsApiEntity {
}
