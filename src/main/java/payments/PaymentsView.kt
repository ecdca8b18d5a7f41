package payments

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.transactions.payment.entities.Payment

/**
 * The rows of a record's payments and linked documents. A click on a row goes to [listener]
 * (app.ui.clicks.ActionClickListener modes 5 and 6); with no listener the click does nothing.
 */
open class PaymentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var listener: PaymentsListener? = null

    interface PaymentsListener {
        fun onPaymentClick(payment: Payment)
        fun onDocumentClick(document: Document)
    }
}
