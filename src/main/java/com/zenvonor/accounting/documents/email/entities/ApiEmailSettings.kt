/*
 * Maps email settings to JSON keys: whether a PDF is attached, whether BCC is sent, and a list of
 * default messages.
 */
package com.zenvonor.accounting.documents.email.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import json.JsonName

class ApiEmailSettings(
        @JsonName("pdf_attached") val pdfAttached: Boolean?,
        @JsonName("email_send_bcc") val sendBCC: Boolean?,
        @JsonName("default_messages") val defaultMessages: List<ApiEmailDefaultMessages>?
) : AbsApiEntity
