/*
 * Fires the analytics read event that matches a payment type, with a separate tracker call for
 * each of customer receipts, customer refunds, vendor payments and vendor refunds.
 */
package payment.contact

import app.analytics.AnalyticsTracker
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId.CUSTOMER_RECEIPT
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId.CUSTOMER_REFUND
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId.VENDOR_PAYMENT
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId.VENDOR_REFUND

fun dispatchPaymentType(tracker: AnalyticsTracker, type: TalreLiaTypeId) {
    // Any other type falls to the empty else branch and records no event.
    when (type) {
        CUSTOMER_RECEIPT -> tracker.onReadPayment()
        CUSTOMER_REFUND -> tracker.onReadRefund()
        VENDOR_PAYMENT -> tracker.onReadPaymentPurchase()
        VENDOR_REFUND -> tracker.onReadRefundPurchase()
        else -> {}
    }
}
