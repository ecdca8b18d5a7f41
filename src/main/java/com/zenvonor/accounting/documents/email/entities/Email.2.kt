/*
 * Serialises an Email into a JSON body that nests its artefact id, BCC and PDF flags, recipients,
 * subject and message under a single "email" key.
 */
package com.zenvonor.accounting.documents.email.entities

import json.JsonBody

fun Email.toJson(): JsonBody {
    val body = JsonBody()
    val emailJson = JsonBody()
    emailJson.addString("artefact_id", artefactId)
    emailJson.addBoolean("send_bcc", sendBCC)
    emailJson.addBoolean("pdf_attached", pdfAttached)
    emailJson.addString("to", to)
    emailJson.addString("cc", cc)
    emailJson.addString("subject", subject)
    emailJson.addString("message", message)

    // Build top level send body
    body.members.put("email", emailJson)
    return body
}
