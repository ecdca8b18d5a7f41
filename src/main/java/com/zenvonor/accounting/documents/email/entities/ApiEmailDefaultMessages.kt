/*
 * Maps one default email message to JSON keys: its message type, locale and text, each possibly
 * null.
 */
package com.zenvonor.accounting.documents.email.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import json.JsonName

class ApiEmailDefaultMessages(
        @JsonName("message_type") val messageType: String?,
        @JsonName("locale") val locale: String?,
        @JsonName("message") val message: String?
) : AbsApiEntity
