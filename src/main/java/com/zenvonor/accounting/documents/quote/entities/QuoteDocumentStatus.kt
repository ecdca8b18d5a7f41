/*
 * Lists the statuses a quote or estimate can have. Each status maps to a string resource for its
 * title, with feminine or masculine wording chosen from the document type's grammatical gender.
 */
package com.zenvonor.accounting.documents.quote.entities

import app.util.getDraftStatusResId
import app.util.getGrammaticalGender
import app.util.getPendingStatusResId

import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.entities.DocumentStatus

enum class QuoteDocumentStatus : DocumentStatus {
    PENDING, CONVERTED, DECLINED, EXPIRED, DRAFT;

    companion object {
        fun fromString(value: String?): QuoteDocumentStatus? {
            return try {
                // Matching ignores case, so "declined" gives DECLINED. Null or unknown text makes
                // valueOf throw, and the catch returns null.
                valueOf(value.orEmpty().uppercase())
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun constant(): String = name

    override fun statusTitleId(type: DocumentType): Int {
        return when (this) {
            PENDING -> getPendingStatusResId(type)
            // A gender value of 1 picks the feminine string, and any other value picks the
            // masculine one.
            CONVERTED -> if (getGrammaticalGender(type) == 1) R.string.invoiced_fem else R.string.invoiced_masc
            DECLINED -> if (getGrammaticalGender(type) == 1) R.string.declined_fem else R.string.declined_masc
            EXPIRED -> if (getGrammaticalGender(type) == 1) R.string.expired_fem else R.string.expired_masc
            DRAFT -> getDraftStatusResId(type)
        }
    }
}
