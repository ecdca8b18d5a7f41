/*
 * Renders one sales or purchase document, or one sales quote estimate, as a list row with a title,
 * an optional prefix, a number, a date, an amount, a coloured status and corrected/CIS icons.
 * bindDocument and bindQuoteEstimate each work out the prefix, number, amount and title, then pass
 * them to populate, which writes every child view and stores the document in the public document
 * property. The child views are looked up once, right after init inflates the layout into this
 * LinearLayout. When the document needs sync, all six text views are disabled.
 */
package com.zenvonor.accounting.transactions.screens.views

import app.analytics.DateFormatter
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.isCis
import com.zenvonor.accounting.documents.invoices.entities.Correctable
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Amount
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import app.document.getDisplayPrefix
import app.document.documentNumber
import java.util.Locale
import app.transactions.list.ListItem
import app.search.SearchPatterns
import app.transaction.ui.statusLabel
import app.util.getDraftStatusResId
import app.util2.setVisible

class DocumentItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflate must
     * stay above the findViewById fields below or those lookups will find no children.
     */
    init {
        inflate(context, R.layout.document_item_view_content, this)
    }

    private val titleView: TextView = findViewById(R.id.document_title)
    private val subtitlePrefixView: TextView = findViewById(R.id.document_subtitle_prefix)
    private val subtitleView: TextView = findViewById(R.id.document_subtitle)
    private val dateView: TextView = findViewById(R.id.document_date)
    private val amountView: CurrencyTextView = findViewById(R.id.document_amount)
    private val statusView: TextView = findViewById(R.id.document_status)
    private val correctedIconView: ImageView = findViewById(R.id.document_corrected_icon)
    private val cisIconView: TextView = findViewById(R.id.cis_icon)

    /**
     * Set by populate on each bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var document: Document

    /**
     * Formats the entity's raw date string with this view's resources.
     */
    private fun formatDate(date: String): String = DateFormatter.formatDate(date, resources)

    /**
     * If useCompanyTitle is true, the contact's company is the title and the prefix goes into the
     * prefix slot; otherwise the prefix becomes the title and the prefix slot is hidden.
     */
    fun bindDocument(
        document: Document,
        countryCode: Country.Code,
        baseCurrencyCode: String,
        negateAmount: Boolean,
        useCompanyTitle: Boolean
    ) {
        // Empty when there is no contact or the company is null, so the title is blank rather than
        // null.
        val company = document.contact?.company.orEmpty()

        val tDocument = ListItem.DocumentItem(document)

        // Only these invoice, quote, corrective and credit-note types, sales or purchase, get a
        // display prefix; any other transaction type gets an empty prefix, which populate hides.
        var prefix = when (tDocument.transactionType) {
            TransactionTypeEnum.SALES_INVOICE,
            TransactionTypeEnum.SALES_QUOTE,
            TransactionTypeEnum.SALES_CORRECTIVE_INVOICE,
            TransactionTypeEnum.SALES_CREDIT_NOTE,
            TransactionTypeEnum.SALES_INVOICE_QUICK_ENTRY,
            TransactionTypeEnum.SALES_CREDIT_NOTE_QUICK_ENTRY,
            TransactionTypeEnum.PURCHASE_INVOICE,
            TransactionTypeEnum.PURCHASE_CORRECTIVE_INVOICE,
            TransactionTypeEnum.PURCHASE_CREDIT_NOTE,
            TransactionTypeEnum.PURCHASE_INVOICE_QUICK_ENTRY,
            TransactionTypeEnum.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> {
                tDocument.document.getDisplayPrefix(resources)
            }

            else -> {
                ""
            }
        }

        // A purchase draft gets the uppercased draft label joined onto its prefix with "-", so the
        // row shows its draft state.
        if (document.type.isPurchase() && document.draft()) {
            prefix = SearchPatterns.concat(
                prefix,
                "-",
                resources.getString(getDraftStatusResId(document.type)).uppercase(Locale.getDefault())
            )
        }

        // Stays empty for types outside the list below, and a null document number also becomes
        // empty.
        var documentNumber = ""
        when (tDocument.transactionType) {
            TransactionTypeEnum.SALES_INVOICE,
            TransactionTypeEnum.SALES_QUOTE,
            TransactionTypeEnum.SALES_CORRECTIVE_INVOICE,
            TransactionTypeEnum.SALES_CREDIT_NOTE,
            TransactionTypeEnum.SALES_INVOICE_QUICK_ENTRY,
            TransactionTypeEnum.SALES_CREDIT_NOTE_QUICK_ENTRY,
            TransactionTypeEnum.PURCHASE_INVOICE,
            TransactionTypeEnum.PURCHASE_CORRECTIVE_INVOICE,
            TransactionTypeEnum.PURCHASE_CREDIT_NOTE,
            TransactionTypeEnum.PURCHASE_INVOICE_QUICK_ENTRY,
            TransactionTypeEnum.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> {
                documentNumber = tDocument.document.documentNumber.orEmpty()
            }

            else -> {}
        }

        // With base "EUR" and a document in "USD", the row shows tnt.totalAmount in USD; with a
        // document in "EUR", it shows baseCurrencyTnt.totalAmount labelled EUR.
        val (amount, currencyCode) = if (baseCurrencyCode != document.currencyCode) {
            document.tnt.totalAmount to document.currencyCode
        } else {
            document.baseCurrencyTnt.totalAmount to baseCurrencyCode
        }

        if (useCompanyTitle) {
            populate(
                company,
                formatDate(document.date),
                Amount(
                    amount,
                    currencyCode
                ),
                document.sync.needsSync(),
                prefix,
                documentNumber,
                negateAmount,
                countryCode,
                document
            )
        } else {
            // The prefix is already the title here, so "" is passed as prefix and populate hides
            // the prefix view.
            populate(
                prefix,
                formatDate(document.date),
                Amount(
                    amount,
                    currencyCode
                ),
                document.sync.needsSync(),
                "",
                documentNumber,
                negateAmount,
                countryCode,
                document
            )
        }
    }

    /**
     * Works like bindDocument, but always shows the quote's own currency total, never negates it
     * and adds no draft suffix.
     */
    fun bindQuoteEstimate(
        quoteEstimate: SalesQuoteEstimate,
        countryCode: Country.Code,
        useCompanyTitle: Boolean
    ) {
        val company = quoteEstimate.contact?.company.orEmpty()

        val prefix = quoteEstimate.getDisplayPrefix(resources)

        val documentNumber = quoteEstimate.documentNumber

        if (useCompanyTitle) {
            populate(
                company,
                formatDate(quoteEstimate.date),
                Amount(
                    quoteEstimate.tnt.totalAmount,
                    quoteEstimate.currencyCode
                ),
                quoteEstimate.sync.needsSync(),
                prefix,
                documentNumber,
                false,
                countryCode,
                quoteEstimate
            )
        } else {
            populate(
                prefix,
                formatDate(quoteEstimate.date),
                Amount(
                    quoteEstimate.tnt.totalAmount,
                    quoteEstimate.currencyCode
                ),
                quoteEstimate.sync.needsSync(),
                "",
                documentNumber,
                false,
                countryCode,
                quoteEstimate
            )
        }
    }

    /**
     * Binds every child view for one row. Callers must pass a document whose type the status and
     * correction checks can handle, because both read document.type.
     */
    fun populate(
        title: String,
        date: String,
        amount: Amount,
        needsSync: Boolean,
        prefix: String?,
        subtitle: String,
        negateAmount: Boolean,
        countryCode: Country.Code,
        document: Document
    ) {
        this.document = document
        titleView.text = title
        subtitleView.text = subtitle

        dateView.text = date


        // A null or empty prefix hides the view; its old text is left as it was, which does no
        // harm because it is not shown.
        val showPrefix = !prefix.isNullOrEmpty()
        subtitlePrefixView.isVisible = showPrefix
        if (showPrefix) {
            subtitlePrefixView.text = prefix
        }

        val value = amount.value

        // Only positive values are negated: with negateAmount, 50 becomes -50, while -50 stays -50
        // rather than flipping to 50.
        amountView.formatAmount(
            if (negateAmount && value > 0) -value else value,
            amount.currencyCode,
            countryCode
        )
        // Set on every bind, so a recycled row never keeps the amount hidden.
        amountView.isVisible = true

        // statusLabel gives the text and a colour resource id, which ContextCompat resolves
        // against the current theme.
        val status = document.statusLabel(countryCode, resources)
        statusView.text = status.text
        statusView.setTextColor(ContextCompat.getColor(context, status.color))

        // The && short-circuits, so the cast to Correctable runs only for correctable types in
        // Spain; other documents are never cast.
        val showCorrectedIcon = document.type.isCorrectable() && countryCode == Country.Code.ES &&
                (document as Correctable).isCorrected
        correctedIconView.isVisible = showCorrectedIcon
        cisIconView.setVisible(document.isCis)

        // Rows waiting to sync are shown disabled; the two icon views are not part of this.
        val enabled = !needsSync

        titleView.isEnabled = enabled
        dateView.isEnabled = enabled
        subtitlePrefixView.isEnabled = enabled
        subtitleView.isEnabled = enabled
        amountView.isEnabled = enabled
        statusView.isEnabled = enabled

    }

    /**
     * Always returns null.
     */
    val transaction: Transaction?
        get() = null

}
