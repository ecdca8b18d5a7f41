/*
 * Sets a shared contract for transaction type enums. Each exposes a constant string, and convertTo
 * turns one enum into another by passing that string to the target's fromString. The
 * default-label, income, stripe-label and refund queries first convert to TransactionTypeId and
 * ask it, falling back to the empty-string resource or false when conversion gives null.
 */
package com.zenvonor.accounting.transactions.entities

import android.util.Log
import com.zenvonor.accounting.R
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocationTypeId
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId

interface ITransactionType {
    fun constant(): String

    fun <E> convertTo(clazz: Class<E>): ITransactionType?
        where E : Enum<E>, E : ITransactionType {
        return when {
            // No conversion happens when the value is already of the target type.
            javaClass == clazz -> this
            clazz == ContactAllocationTypeId::class.java -> ContactAllocationTypeId.fromString(constant())
            clazz == TalreLiaTypeId::class.java -> TalreLiaTypeId.fromString(constant())
            clazz == TransactionTypeId::class.java -> TransactionTypeId.fromString(constant())
            else -> {
                Log.w("WARNING", "${javaClass} can not be converted to $clazz")
                // Any target class other than the three listed enums fails here after a log line.
                throw UnsupportedOperationException("not implemented")
            }
        }
    }

    fun defaultLabel(): Int {
        val transaction = convertTo(TransactionTypeId::class.java)
        return transaction?.defaultLabel() ?: R.string.empty_string
    }

    fun isIncome(): Boolean {
        val transaction = convertTo(TransactionTypeId::class.java)
        return transaction?.isIncome() ?: false
    }

    fun stripeLabel(): Int {
        val transaction = convertTo(TransactionTypeId::class.java)
        return transaction?.stripeLabel() ?: R.string.empty_string
    }

    fun isRefund(): Boolean {
        val transaction = convertTo(TransactionTypeId::class.java)
        return transaction?.isRefund() ?: false
    }

}
