/*
 * Routes list items, transactions and payments to their screens. Each screen is started with
 * startActivityForResult and its own fixed request code, so the calling activity's
 * onActivityResult can tell which screen returned. showTransactionDetails picks the target from
 * the item's kind and sync state. The view paths record an analytics event before opening.
 */
package app.attachment

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.transactions.list.ListItem
import com.zenvonor.accounting.entities.ArtifactPath
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.screens.details.ViewTalreLiaActivity
import com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity
import com.zenvonor.accounting.transactions.screens.details.ViewMoneyActivity
import payment.contact.dispatchPaymentType

object ScreenFactory {

    fun startCreateMoneyScreen(
        activity: Activity,
        fragment: Fragment?,
        transactionType: TransactionTypeEnum,
        transactionId: String
    ) {
        // Request code 67 identifies results coming back from this screen.
        activity.startActivityForResult(
            CreateMoneyActivity.createIntent(
                activity,
                transactionType,
                transactionId
            ),
            67
        )
    }

    fun showTransactionDetails(
        activity: Activity,
        listItem: ListItem,
        analytics: AnalyticsTracker
    ) {
        // A transaction in SYNC_ERROR reopens the create screen under its existing id instead of
        // the details screen. An item that is neither a transaction nor a payment opens nothing.
        if (listItem is ListItem.TransactionItem) {
            val transaction = listItem.transaction
            if (transaction.sync == SyncStatus.SYNC_ERROR) {
                startCreateMoneyScreen(
                    activity,
                    null,
                    TransactionTypeEnum.values()[transaction.type],
                    transaction.id
                )
            } else {
                showViewMoneyScreen(activity, transaction, analytics)
            }
        } else if (listItem is ListItem.PaymentItem) {
            val payment = listItem.payment
            // The cast throws if a payment item carries a type that is not a TalreLiaTypeId.
            dispatchPaymentType(analytics, payment.transactionType as TalreLiaTypeId)
            showViewPaymentScreen(activity, payment, ArtifactPath.NO_ARTIFACT)
        }
    }

    fun showViewMoneyScreen(
        activity: Activity,
        transaction: Transaction,
        analytics: AnalyticsTracker
    ) {
        // transaction.type is used as an ordinal, so it must lie within TransactionTypeEnum's
        // range or this throws ArrayIndexOutOfBoundsException. For example, type 0 picks the first
        // constant. Only INCOME, EXPENSE and the two bank types record a read event.
        val tte = TransactionTypeEnum.values()[transaction.type]
        when (tte) {
            TransactionTypeEnum.INCOME -> analytics.onReadMoneyIn()
            TransactionTypeEnum.EXPENSE -> analytics.onReadMoneyOut()
            TransactionTypeEnum.BANK_TRANSFER, TransactionTypeEnum.BANK_DEPOSIT -> analytics.onReadTransfer()
            else -> {}
        }
        val id = transaction.id
        val intent = Intent(activity, ViewMoneyActivity::class.java)
        intent.putExtra("TRANSACTION_ID", id)
        // The enum goes in as a Serializable extra, so the receiving screen must read it back as
        // TransactionTypeEnum.
        intent.putExtra("TRANSACTION_TYPE_ENUM", tte)
        activity.startActivityForResult(intent, 78)
    }

    fun showViewPaymentScreen(
        activity: Activity,
        payment: Payment,
        from: ArtifactPath
    ) {
        // Logs the payment's full string form at debug level.
        Log.d("Screenfactory", "showViewPaymentScreen: $payment")
        val id = payment.id
        val intent = Intent(activity, ViewTalreLiaActivity::class.java)
        intent.putExtra("gklnsfdsf", id)
        // The origin travels as its toString() text, not as the object itself.
        intent.putExtra("gkljsdforasdlnsfdsf", from.toString())
        activity.startActivityForResult(intent, 8391)
    }
}
