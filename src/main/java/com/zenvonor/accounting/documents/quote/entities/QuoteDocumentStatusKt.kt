/*
 * Reads a nullable status string as a QuoteDocumentStatus, defaulting to PENDING.
 */
@file:JvmName("QuoteDocumentStatusKt")

package com.zenvonor.accounting.documents.quote.entities

fun String?.toQuoteStatus(): QuoteDocumentStatus {
    return this?.let { QuoteDocumentStatus.fromString(it) } ?: QuoteDocumentStatus.PENDING
}
