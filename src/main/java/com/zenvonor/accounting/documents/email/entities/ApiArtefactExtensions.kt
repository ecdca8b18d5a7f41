/*
 * Holds an artefact's email details as read from JSON, each field nullable and matched by its
 * JsonName key. toDto turns them into the non-null ArtefactExtensions value.
 */
package com.zenvonor.accounting.documents.email.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import json.JsonName

/**
 * Every field is nullable, and toDto is the one place where defaults replace nulls.
 */
class ApiArtefactExtensions(
        @JsonName("email_subject") val emailSubject: String?,
        @JsonName("artefact_number_formatted") val formattedNumber: String?,
        @JsonName("date_formatted") val formattedDate: String?,
        @JsonName("due_date_formatted") val formattedDueDate: String?,
        @JsonName("artefact_total") val total: String?,
        @JsonName("email_message") val message: String?,
        @JsonName("email_attach_pdf") val attachPDF: Boolean?,
        @JsonName("email_send_bcc") val sendBCC: Boolean?
) : AbsApiEntity {

    // Missing values fall back to empty text and false
    fun toDto() = ArtefactExtensions(
            emailSubject.orEmpty(),
            formattedNumber.orEmpty(),
            formattedDate.orEmpty(),
            formattedDueDate.orEmpty(),
            total.orEmpty(),
            message.orEmpty(),
            attachPDF ?: false,
            sendBCC ?: false
    )
}
