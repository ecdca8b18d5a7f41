/*
 * Fills a PaymentDetailsView from a PaymentDetailsModel and sends contact clicks to the navigator.
 * Every method casts the view to PaymentDetailsViewImpl, so any other implementation throws
 * ClassCastException. updateView always sets the header, and it renders the amount, contact, date,
 * account, reference, method and items only when the model found a payment.
 */
package app.payment2

import com.zenvonor.accounting.R
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId.CUSTOMER_RECEIPT
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId.CUSTOMER_REFUND
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId.VENDOR_PAYMENT
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId.VENDOR_REFUND
import com.zenvonor.accounting.transactions.payment.entities.PaymentOnAccount

class PaymentDetailsPresenter(
    private val model: PaymentDetailsModel
) : TalreLiaListener {

    override fun onContactClick(view: PaymentDetailsView) {
        model.payment?.contact?.let {
            (view as PaymentDetailsViewImpl).navigator.openContact(it)
        }
    }

    override fun onAddContactClick(view: PaymentDetailsView) {
        (view as PaymentDetailsViewImpl).navigator.openNewContact()
    }

    fun updateView(view: PaymentDetailsView) {
        view as PaymentDetailsViewImpl
        val titleId = model.payment?.transactionType?.defaultLabel()
            ?: R.string.payment
        view.setHeader(titleId, model.toolbarColor, model.statusBarColor)
        if (model.hasPayment) {
            if (model.isContactType) {
                // This when is exhaustive over the four type ids: incoming money is receipts and
                // vendor refunds, outgoing money is customer refunds and vendor payments.
                val color = when (model.typeId) {
                    CUSTOMER_RECEIPT, VENDOR_REFUND -> R.color.money_in_accent
                    CUSTOMER_REFUND, VENDOR_PAYMENT -> R.color.money_out_accent
                }
                val currency = model.payment?.currencyCode ?: model.baseCurrency
                view.showAmount(color, model.amount, currency, model.countryCode)
            } else {
                view.showNonContactLayout()
            }
            model.payment?.contact?.let { view.showContact(it) }
            view.showDate(model.payment?.date.orEmpty())
            // Unlike model.isContactType, this excludes ContactAllocation, so the paid label is
            // hidden for it.
            val isContact = model.payment is TalreLia || model.payment is PaymentOnAccount
            val titleId = when (model.typeId) {
                CUSTOMER_RECEIPT, VENDOR_REFUND -> R.string.paid_into
                CUSTOMER_REFUND, VENDOR_PAYMENT -> R.string.paid_from
            }
            view.showPaidLabel(isContact,
                titleId,
                model.payment?.account?.displayName.orEmpty())
            view.showReference(!model.payment?.reference.isNullOrBlank(),
                model.payment?.reference.orEmpty())
            val hasMethod = model.payment is TalreLia
            val method = when {
                hasMethod -> (model.payment as TalreLia).paymentMethod?.displayAs.orEmpty()
                else -> ""
            }
            view.showPaymentMethod(hasMethod, method)
            // With multiple allocations, the first document item is shown on its own, which
            // requires documentItems to be non-empty. Otherwise documents and payments are shown
            // as one list, documents first.
            when {
                model.hasMultipleAllocations() -> {
                    view.showSingleItem(model.documentItems[0])
                    view.showPaymentItems(model.paymentItems)
                }
                else -> view.showItems(model.documentItems + model.paymentItems)
            }
        }
    }
}
