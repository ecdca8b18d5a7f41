/*
 * Starts the line detail screen for a tapped payment line. The intent extras carry the line's id,
 * the transaction's type as the activity's enum and as the data's type id, and the transaction's
 * date.
 */
package paymentlines

import android.content.Intent
import android.graphics.Point
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.payment.entities.PaymentLine
import com.zenvonor.accounting.transactions.screens.details.ViewMoneyActivity
import com.zenvonor.accounting.transactions.screens.details.ViewMoneyModel
import com.zenvonor.accounting.transactions.screens.paymentline.ViewPaymentLineActivity
import com.zenvonor.accounting.transactions.screens.views.PaymentLinesView

/**
 * Opens a line of the viewed transaction in ViewPaymentLineActivity; the view screen shows no line
 * options.
 */
class PaymentLineClickListener(
    private val activity: ViewMoneyActivity,
    private val transaction: RealmTransaction,
    private val data: ViewMoneyModel.TransactionData
) : PaymentLinesView.PaymentLinesListener {

    override fun onPaymentLineClick(paymentLine: PaymentLine) {
        val intent = Intent(activity, ViewPaymentLineActivity::class.java)
        // The extra keys are the detail screen's own constants, so that screen can read each value
        // back.
        intent.putExtra(ViewPaymentLineActivity.PAYMENT_LINE_ID, paymentLine.id)
        intent.putExtra(ViewPaymentLineActivity.TRANSACTION_TYPE_ENUM, activity.transactionType)
        intent.putExtra(ViewPaymentLineActivity.TRANSACTION_TYPE_ID, data.transactionTypeId)
        intent.putExtra(ViewPaymentLineActivity.TRANSACTION_DATE, transaction.date)
        activity.startActivity(intent)
    }

    override fun onOptionsClick(position: Int, point: Point) {
    }
}
