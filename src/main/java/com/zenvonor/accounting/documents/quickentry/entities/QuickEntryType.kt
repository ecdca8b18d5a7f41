/*
 * Defines two quick-entry kinds, with a lenient parser that returns null instead of throwing.
 */
package com.zenvonor.accounting.documents.quickentry.entities

enum class QuickEntryType {
    INVOICE,
    CREDIT_NOTE;

    companion object {
        /**
         * Matching ignores case, so "credit_note" gives CREDIT_NOTE; null or unmatched input
         * yields null.
         */
        fun fromString(string: String?): QuickEntryType? = try {
            valueOf((string ?: "").uppercase())
        } catch (all: Exception) {
            null
        }
    }
}
