/*
 * A frame layout that inflates the contact payment item layout once and fills its amount, title,
 * subtitle and date from a PaymentLineItem. Depending on which bind method runs, it routes taps on
 * the item to the listener's document or payment callback. The listener can be replaced at any
 * time.
 */
package talrelia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util2.setVisible
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.transactions.payment.entities.Payment
import databinding.ContactPaymentItemViewBinding

/**
 * Displays a document or payment line item and reports clicks on it to its [Listener].
 */
class TalreLiaItemView(context: Context, listener: Listener) : FrameLayout(context) {
    //region Widgets
    private val binding: ContactPaymentItemViewBinding
    var listener: Listener
    //endregion

    //region Constructors
    init {
        this.listener = listener
        // Inflated without attaching and then added explicitly, so the layout root becomes this
        // frame's child and is what bindViews binds.
        val view = LayoutInflater.from(context).inflate(
            R.layout.contact_payment_item_view,
            this,
            false
        )
        addView(view)
        binding = bindViews(view)
    }
    //endregion

    //region Internal methods
    private fun bindViews(view: View) =
        ContactPaymentItemViewBinding.bind(view)

    private fun setItem(model: PaymentLineItem) {
        binding.amount.formatAmount(model.amountPaid, model.currencyCode, model.countryCode)
        binding.title.text = model.titleStr
        // A whitespace-only subtitle counts as blank and hides the view, though its text is still
        // set.
        binding.subtitle.setVisible(!model.subtitleStr.isBlank())
        binding.subtitle.text = model.subtitleStr
        binding.date.text = model.dateStr
    }
    //endregion

    //region methods
    fun bindDocument(
        document: Document,
        model: PaymentLineItem
    ) {
        setItem(model)
        // The lambda reads the listener property when tapped, so a later reassignment takes effect
        // without rebinding.
        binding.itemView.setOnClickListener { listener.onDocumentClicked(document) }
    }

    fun bindPayment(
        payment: Payment,
        model: PaymentLineItem
    ) {
        setItem(model)
        binding.itemView.setOnClickListener { listener.onPaymentClicked(payment) }
    }

    /**
     * Fills the row only. Unlike bindDocument and bindPayment, it attaches no click handler.
     */
    fun setPaymentOnAccount(model: PaymentLineItem) {
        setItem(model)
    }
    //endregion

    interface Listener {
        fun onDocumentClicked(document: Document)
        fun onPaymentClicked(payment: Payment)
    }
}
