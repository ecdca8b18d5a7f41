/*
 * Chooses the grammatical gender of a document type's name from the default locale, and each
 * get...ResId function turns that gender into the feminine or masculine variant of a status
 * string. Quotes are always masculine and invoices always feminine. Estimates and quick entries
 * are masculine for the language codes es, eu and gl. Credit notes are masculine only for French
 * outside Canada.
 */
package app.util

import androidx.annotation.StringRes
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.entities.DocumentType
import java.util.Locale

/**
 * Returns the grammatical gender of the document type's name in the device language:
 * [FEMININE_GENDER] or [MASCULINE_GENDER].
 */
fun getGrammaticalGender(type: DocumentType): Int {
    val language: String? = Locale.getDefault().language
    // Locale equality compares country as well as language, so fr_CA gives true while fr_FR or
    // plain fr gives false.
    val isFrenchCA = Locale.getDefault() == Locale.CANADA_FRENCH
    // Used as an expression without else, so it compiles only while every DocumentType has a
    // branch.
    return when (type) {
        DocumentType.QUOTE -> MASCULINE_GENDER
        DocumentType.SALES_ESTIMATE -> {
            // Example: language "es" gives MASCULINE_GENDER, while "fr" or "en" gives
            // FEMININE_GENDER.
            when (language) {
                "es", "eu", "gl" -> MASCULINE_GENDER
                else -> FEMININE_GENDER
            }
        }
        DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY,
        DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY,
        DocumentType.PURCHASE_INVOICE_QUICK_ENTRY,
        DocumentType.SALES_INVOICE_QUICK_ENTRY -> {
            when (language) {
                "es", "eu", "gl" -> MASCULINE_GENDER
                else -> FEMININE_GENDER
            }
        }
        DocumentType.SALES_CREDIT_NOTE,
        DocumentType.PURCHASE_CREDIT_NOTE -> {
            // Example: fr_FR gives MASCULINE_GENDER, while fr_CA and en both give FEMININE_GENDER.
            if (language == Locale.FRENCH.language && !isFrenchCA) {
                MASCULINE_GENDER
            } else FEMININE_GENDER
        }
        DocumentType.SALES_INVOICE,
        DocumentType.PURCHASE_INVOICE,
        DocumentType.SALES_CORRECTIVE_INVOICE,
        DocumentType.PURCHASE_CORRECTIVE_INVOICE -> FEMININE_GENDER
    }
}

@StringRes
fun getSentResId(documentType: DocumentType): Int {
    // Anything other than FEMININE_GENDER selects the masculine string; the eight getters below
    // follow the same pattern.
    return when (getGrammaticalGender(documentType)) {
        FEMININE_GENDER -> R.string.sent_fem
        else -> R.string.sent_masc
    }
}

@StringRes
fun getUnsentResId(documentType: DocumentType): Int {
    return when (getGrammaticalGender(documentType)) {
        FEMININE_GENDER -> R.string.unsent_fem
        else -> R.string.unsent_masc
    }
}

@StringRes
fun getAwaitingPaymentResId(documentType: DocumentType): Int {
    return when (getGrammaticalGender(documentType)) {
        FEMININE_GENDER -> R.string.awaiting_payment_fem
        else -> R.string.awaiting_payment_masc
    }
}

@StringRes
fun getDisputedResId(documentType: DocumentType): Int {
    return when (getGrammaticalGender(documentType)) {
        FEMININE_GENDER -> R.string.disputed_fem
        else -> R.string.disputed_masc
    }
}

@StringRes
fun getDraftStatusResId(documentType: DocumentType): Int {
    return when (getGrammaticalGender(documentType)) {
        FEMININE_GENDER -> R.string.draft_status_fem
        else -> R.string.draft_status_masc
    }
}

@StringRes
fun getPaidStatusResId(documentType: DocumentType): Int {
    return when (getGrammaticalGender(documentType)) {
        FEMININE_GENDER -> R.string.paid_status_fem
        else -> R.string.paid_status_masc
    }
}

@StringRes
fun getUnpaidStatusResId(type: DocumentType): Int {
    return when (getGrammaticalGender(type)) {
        FEMININE_GENDER -> R.string.unpaid_status_fem
        else -> R.string.unpaid_status_masc
    }
}

@StringRes
fun getVoidStatusResId(documentType: DocumentType): Int {
    return when (getGrammaticalGender(documentType)) {
        FEMININE_GENDER -> R.string.void_status_fem
        else -> R.string.void_status_masc
    }
}

@StringRes
fun getPendingStatusResId(documentType: DocumentType): Int {
    return when (getGrammaticalGender(documentType)) {
        FEMININE_GENDER -> R.string.pending_status_fem
        else -> R.string.pending_status_masc
    }
}

/**
 * FEMININE_GENDER is public while MASCULINE_GENDER is private, so callers outside this file can
 * only test for the feminine case.
 */
const val FEMININE_GENDER = 1
private const val MASCULINE_GENDER = 2
