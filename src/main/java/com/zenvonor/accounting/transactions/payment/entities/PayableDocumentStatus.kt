/*
 * Lists the payment states of a payable document, giving each its name as a constant and a title
 * resource chosen by document type. fromString parses text into a state, and the companion lists
 * pick which states are shown.
 */
package com.zenvonor.accounting.transactions.payment.entities

import app.util.getPaidStatusResId
import app.util.getUnpaidStatusResId
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.entities.DocumentStatus

enum class PayableDocumentStatus : DocumentStatus {

    UNPAID,
    PART_PAID,
    PAID,
    VOID,
    DRAFT,
    PRO_FORMA,
    DISPUTED;

    override fun constant(): kotlin.String {
        return name
    }

        /**
         * Only PAID gets the paid title; PART_PAID, DISPUTED and every other state use the unpaid
         * title.
         */
        override fun statusTitleId(type: DocumentType): Int {
            return when (this) {
                PayableDocumentStatus.PAID -> {
                    getPaidStatusResId(type)
                }
                else -> {
                    getUnpaidStatusResId(type)
                }
            }
        }

    companion object {
        /**
         * PRO_FORMA is the only state left out here.
         */
        val visibleInApp = arrayOf(UNPAID.name, PART_PAID.name, PAID.name, DISPUTED.name, VOID.name, DRAFT.name)

        /**
         * The name is uppercased first, so "part_paid" gives PART_PAID; null or unknown names
         * return null instead of throwing.
         */
        fun fromString(str: kotlin.String?): PayableDocumentStatus? = try {
            PayableDocumentStatus.valueOf(str?.uppercase() ?: "")
        } catch (e: Exception) {
            null
        }

        /**
         * A narrower set than visibleInApp: it has no DISPUTED, VOID or DRAFT.
         */
        fun visibleStatuses() = listOf(UNPAID, PART_PAID, PAID)

    }
}
