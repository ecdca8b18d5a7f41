/*
 * Maps an email's fields to JSON keys by name: artefact id, to and cc addresses, BCC and PDF
 * flags, subject and message, all nullable.
 */
package com.zenvonor.accounting.documents.email.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import json.JsonName

class ApiEmail(
        @JsonName("artefact_id") val artefactId: String?,
        @JsonName("to") val to: String?,
        @JsonName("cc") val cc: String?,
        @JsonName("send_bcc") val sendBCC: Boolean?,
        @JsonName("pdf_attached") val pdfAttached: Boolean?,
        @JsonName("subject") val subject: String?,
        @JsonName("message") val message: String?
) : AbsApiEntity
