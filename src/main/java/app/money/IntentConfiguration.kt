/*
 * Reads the transaction id and type from the launching intent; a missing type extra picks the
 * first enum constant.
 */
package app.money

import android.content.Intent
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum

class IntentConfiguration(intent: Intent) {
    val transactionId: String? = intent.getStringExtra("transactionId")
    @JvmField
    val transactionType: TransactionTypeEnum =
            TransactionTypeEnum.values()[intent.getIntExtra("transactionType", 0)]
}
