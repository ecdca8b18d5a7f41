/*
 * Renders a read-only quick-entry document screen: each show method writes one value into a view
 * of the bound layout, formatting dates, money and tax labels on the way. Payment sections are
 * handed to a FinancialItemView. Its loading, document and payment events come back through an
 * inner listener and are forwarded to the DocumentPresenter held in listener, tagged with this
 * view. Opening a payment goes straight to the controller, and most methods need a non-null
 * activity.
 */
package app.documents.presenter

import base.HostActivity
import android.content.Context
import app.analytics.DateFormatter
import app.databinding.ViewQuickEntryBinding
import app.paymentsections.FinancialItemView
import app.paymentsections.PaymentSectionData
import app.paymentsections.PaymentSectionListener
import app.paymentsections.PaymentSectionsView
import app.util2.setBackNavigation
import app.util2.setStatusBarColor
import app.util2.setVisible
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.entities.ArtifactPath
import com.zenvonor.accounting.transactions.payment.entities.Payment
import androidx.core.content.ContextCompat
import display.CurrencyFormatter

class QuickEntryView(
    private val binding: ViewQuickEntryBinding,
    private val activity: HostActivity?,
    val controller: DocumentNavigator,
    countryCode: Country.Code
) : DocumentView {

    private val context: Context = binding.root.context
    /**
     * Bridges payment-section events to the presenter. Each event is dropped while listener is
     * still null, and the loading flag reaches setPreviewEnabled unchanged.
     */
    private val paymentListener = object : PaymentSectionListener {
        override fun setLoading(loading: Boolean) {
            listener?.setPreviewEnabled(this@QuickEntryView, loading)
        }

        override fun showDocument(document: Document) {
            listener?.onDocumentClicked(this@QuickEntryView, document)
        }

        override fun showPayment(payment: Payment) {
            listener?.onPaymentClicked(this@QuickEntryView, payment)
        }
    }
    /**
     * Built during construction, after paymentListener, because property initialisers run in
     * declaration order and the listener must already exist when it is handed over.
     */
    private val paymentsPresenter: PaymentSectionsView = FinancialItemView(binding.payments, paymentListener, activity, countryCode)


    /**
     * Stays null until assigned from outside, so any payment event arriving earlier is lost.
     */
    @JvmField var listener: DocumentPresenter? = null

    override fun showPayments(viewedFrom: ArtifactPath, payments: List<PaymentSectionData>, linkedDocuments: List<Document>) {
        paymentsPresenter.showSections(viewedFrom, payments, linkedDocuments)
    }

    override fun setupToolbar(titleRes: Int, backgroundRes: Int, statusBarColorRes: Int) {
        activity?.setToolbar(binding.toolbarStatus.toolbar)
        // The !! throws when the view was built without an activity. After it the compiler treats
        // activity as non-null, so the later calls in this method use it directly.
        binding.toolbarStatus.toolbar.setTitle(activity!!.getString(titleRes))
        binding.toolbarStatus.toolbar.setSubtitle(activity.getString(R.string.title_quick_entry))
        binding.toolbarStatus.toolbar.setTitleTextAppearance(context, R.style.ToolbarTextWithSubtitle)
        binding.toolbarStatus.toolbar.setSubtitleTextAppearance(context, R.style.ToolbarTextWithSubtitle_Subtitle)
        binding.toolbarStatus.toolbar.setBackNavigation()
        binding.toolbarStatus.toolbar.setNavigationOnClickListener(
            ActionClickListener(this, 1)
        )
        binding.toolbarStatus.toolbar.setBackgroundResource(backgroundRes)
        activity.setStatusBarColor(statusBarColorRes)
    }

    override fun showContact(contact: Contact) {
        binding.contact.setTexts(contact.companyOrName())
        binding.contact.setOnClickListener(ActionClickListener(this, 0))
    }

    override fun showDate(date: String) {
        binding.invoiceDate.invoiceDateSectionTitle.setText(activity!!.resources.getString(R.string.date))
        binding.invoiceDate.invoiceDateValue.setText(
            DateFormatter.formatDate(date, activity.resources)
        )
    }

    override fun showDetails(details: String) {
        binding.viewQuickEntryDetails.apply {
            // An empty string hides the view, but the label and text are still written.
            setVisible(details.isNotEmpty())
            label = this@QuickEntryView.context.getString(R.string.details)
            text = details
        }
    }

    override fun showLedgerAccount(account: String) {
        binding.ledgerAccount.apply {
            label = this@QuickEntryView.context.getString(R.string.ledger_account_label)
            text = account
        }
    }

    override fun showNetAmount(amount: Double, currency: String, countryCode: Country.Code) {
        binding.breakdown.setTitle(R.string.net)
        binding.breakdown.setAmount(amount, currency, countryCode)
    }

    override fun showStatusText(statusTextRes: Int) {
        binding.statusText.setText(
            activity!!.resources.getString(statusTextRes)
        )
    }

    override fun showStatusInfo(isVisible: Boolean, amountDue: Double, currency: String, countryCode: Country.Code) {
        binding.statusInfo.setVisible(isVisible)
        // The text is refreshed only while visible, so a hidden view keeps the amount it last
        // showed.
        if (isVisible) {
            binding.statusInfo.setText(
                activity!!.resources.getString(
                    R.string.amount_due,
                    CurrencyFormatter.formatCurrency(amountDue, currency, countryCode)
                )
            )
        }
    }

    override fun openPayment(viewedFrom: ArtifactPath, payment: Payment) {
        // Navigation is left to the controller; this view only passes along the path it was viewed
        // from.
        controller.viewPayment(viewedFrom, payment)
    }

    override fun showReference(reference: String) {
        binding.reference.descriptionView.setText(reference)
    }

    override fun showTitle(titleRes: Int, titleColorRes: Int) {
        binding.title.setText(titleRes)
        binding.title.setTextColor(ContextCompat.getColor(activity!!, titleColorRes))
    }

    override fun showTax(
        isVisible: Boolean, tax: Double, valueDescription: String,
        noteText: String,
        currency: String,
        countryCode: Country.Code
    ) {
        binding.taxAmount.setVisible(isVisible)
        binding.taxAmount.setTitleStyle(R.style.line_item_title)
        // The title is the tax label chosen for the country. valueDescription only becomes the
        // subtitle under the amount.
        binding.taxAmount.setTitle(DateFormatter.taxLabelFor(countryCode))
        binding.taxAmount.showAmount(tax, currency, countryCode)
        binding.taxAmount.setAmountSubtitle(valueDescription)
    }

    override fun showAmount(amountColorRes: Int, amount: Double, currency: String, countryCode: Country.Code) {
        // The colour resource is resolved through ContextCompat against the activity, which must
        // be non-null here.
        binding.amount.setTextColor(ContextCompat.getColor(activity!!, amountColorRes))
        binding.amount.formatAmount(amount, currency, countryCode)
    }

    override fun showTotal(totalAmount: Double, currency: String, countryCode: Country.Code) {
        binding.total.setTitle(R.string.total)
        binding.total.setAmount(totalAmount, currency, countryCode)
    }
}
