/*
 * Holds an amount paid together with the discount applied to it.
 */
package com.zenvonor.accounting.transactions.payment.entities

data class PartialPayment(
        val amount: Double,
        val discount: Double
)
