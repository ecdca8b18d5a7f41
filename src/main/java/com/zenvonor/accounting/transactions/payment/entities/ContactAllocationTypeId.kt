/*
 * Names the two allocation kinds and converts them to and from their string constants.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.transactions.entities.ITransactionType
import java.util.Locale

enum class ContactAllocationTypeId : ITransactionType {
    CUSTOMER_ALLOCATION,
    VENDOR_ALLOCATION;

    override fun constant(): String {
        return name
    }

    companion object {
        fun fromString(str: String): ContactAllocationTypeId? {
            return try {
                // Uppercasing first lets "vendor_allocation" match; an unknown name makes valueOf
                // throw, which yields null.
                valueOf(str.uppercase(Locale.getDefault()))
            } catch (ex: Exception) {
                null
            }
        }
    }
}
