/*
 * Reads the payment screen's launch extras from an Intent once; absent string extras stay null and
 * absent flags default to false.
 */
package app.payment

import android.content.Intent
import com.zenvonor.accounting.documents.entities.DocumentType

class PaymentIntentParams(intent: Intent) {
    val documentId: String? = intent.getStringExtra("documentId")

    val paymentId: String? = intent.getStringExtra("paymentId")

    val documentType: DocumentType? = intent.getStringExtra("documentType")?.let { DocumentType.valueOf(it) }

    val expense: Boolean = intent.getBooleanExtra("expense", false)

    val refund: Boolean = intent.getBooleanExtra("refund", false)
}
