/*
 * Only declares callbacks; the implementer decides how to open a payment or document and show
 * loading.
 */
package app.paymentsections

import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.transactions.payment.entities.Payment

/**
 * Actions raised from payment section rows.
 */
interface PaymentSectionListener {
  fun showPayment(payment: Payment)
  fun showDocument(document: Document)
  fun setLoading(loading: Boolean)
}
