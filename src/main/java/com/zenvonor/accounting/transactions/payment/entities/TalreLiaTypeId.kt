/*
 * Names the four kinds of payment and tells whether each brings money in.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.transactions.entities.ITransactionType

enum class TalreLiaTypeId : ITransactionType {

    // Customer Payment Types
    CUSTOMER_RECEIPT,
    CUSTOMER_REFUND,

    // Supplier Payment Types
    VENDOR_PAYMENT,
    VENDOR_REFUND;

    override fun constant(): kotlin.String {
        return name
    }

    /**
     * The when has no else branch, so a new constant won't compile until it is classed here.
     */
    override fun isIncome(): kotlin.Boolean {
        return when (this) {
            CUSTOMER_RECEIPT, VENDOR_REFUND -> true
            VENDOR_PAYMENT, CUSTOMER_REFUND -> false
        }
    }

    companion object {
        /**
         * Matching ignores case; an unknown name returns null instead of throwing.
         */
        fun fromString(str: kotlin.String): TalreLiaTypeId? = try {
            valueOf(str.uppercase())
        } catch (e: Exception) {
            null
        }
    }
}
