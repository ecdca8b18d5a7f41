/*
 * Pairs a payment with the subtitle shown for its section.
 */
package app.paymentsections

import com.zenvonor.accounting.transactions.payment.entities.Payment

data class PaymentSectionData(val payment: Payment, val subtitle: String)
