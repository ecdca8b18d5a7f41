/*
 * Turns accounting records into list rows, choosing a layout by an integer mode fixed at
 * construction. The private constructor stores either an accounting edition or a currency code in
 * the untyped extra field. The edition constructor sets mode 3, which reaches the transaction
 * branch of create, while modes 0, 1 and 2 read extra as a currency string. Mode 0 builds status
 * rows from documents, and modes 1 and 2 send payments through paymentToRow. Each branch casts its
 * input to the type it expects, so callers must pass records that match the mode.
 */
package app.listing

import app.analytics.DateFormatter
import android.content.res.Resources
import app.document.getDisplayPrefix
import app.listitem.ListItemAmountField
import app.listitem.ListItemField
import app.listitem.ListItemFactory
import app.listitem.ListItemStatusField
import app.transaction.ui.statusLabel
import app.transaction.ui.shouldNegateAmount
import app.transaction.ui.hidesDocumentNumber
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.isCis
import com.zenvonor.accounting.documents.entities.isCorrective
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.getObjectTypeLabel
import com.zenvonor.accounting.transactions.entities.isExpense
import com.zenvonor.accounting.transactions.entities.isTransfer
import com.zenvonor.accounting.transactions.entities.toDisplayList
import com.zenvonor.accounting.transactions.entities.toLedgerAccountDisplayList
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.entities.allocatedArtifactNames
import java.util.Locale

/**
 * extra holds either a String currency code or an AccountingEdition, and mode decides which cast
 * each branch applies to it; neither changes after construction.
 */
class ListItemMapper private constructor(private val resources: Resources, private val countryCode: Country.Code, private val extra: Any, private val mode: Int) : ListItemFactory<Any> {

    /**
     * Edition-based mapping uses mode 3, so create takes its final else branch and reads extra as
     * the edition for type labels.
     */
    constructor(resources: Resources, countryCode: Country.Code, edition: AccountingEdition) : this(resources, countryCode, edition, 3)

    /**
     * The upcast lets the currency string share the extra slot; it is read back as a String in
     * modes 0, 1 and 2.
     */
    constructor(resources: Resources, countryCode: Country.Code, currencyCode: String, mode: Int) : this(resources, countryCode, currencyCode as Any, mode)

    override fun create(document: Any): ListItemField {
        return when (mode) {
            0 -> {
                val doc = document as Document
                val core = ListItemStatusField().also {
                    // Rows for records still awaiting sync are highlighted.
                    it.isHighlighted = doc.sync.needsSync()
                }
                //If we've explicitly asked to show things in the base currency, use the TnT on the document for the base currency
                val showInBaseCurrency = extra == doc.currencyCode && doc !is SalesQuoteEstimate

                val code = if (showInBaseCurrency) {
                    extra as String
                } else {
                    doc.currencyCode
                }
                val amount = (if (showInBaseCurrency) {
                    doc.baseCurrencyTnt
                } else {
                    doc.tnt
                }).totalAmount

                // Only a positive amount is flipped, so an already negative total such as -50.0
                // stays -50.0 rather than becoming 50.0.
                val amountWithSign = if(DateFormatter.shouldNegateAmount(doc) && amount > 0) -amount else amount
                // Purchase invoices, and documents for which hidesDocumentNumber is true, get an
                // empty number, which the trim below strips so the title is just the prefix.
                val number = if (doc.type != DocumentType.PURCHASE_INVOICE && !DateFormatter.hidesDocumentNumber(doc)) {
                    doc.documentNumber
                } else {
                    ""
                }
                // Sales invoices, corrective invoices, credit notes and quotes use their displayAs
                // text; every other document shows its prefix plus its number.
                var descriptionString = when (doc) {
                    is SalesInvoice, is CorrectiveSalesInvoice, is SalesCreditNote, is SalesQuoteEstimate -> doc.displayAs
                    else -> "${doc.getDisplayPrefix(resources)} $number".trim()
                }

                core.title = descriptionString
                core.titleLight = doc.reference.orEmpty()
                core.amountField = ListItemAmountField(amountWithSign, code, countryCode)
                core.statusStyle = doc.statusLabel(countryCode, resources)
                // Only corrective documents are clickable.
                core.isClickable = doc.isCorrective()
                core.lastLineDate = DateFormatter.formatDate(doc.date, resources)
                // CIS documents are still built but marked hidden.
                core.isHidden = doc.isCis

                core
            }
            1 -> {
                // Modes 1 and 2 both delegate here; paymentToRow checks mode again to pick the
                // status or the plain layout.
                paymentToRow(document as Payment)
            }
            2 -> {
                paymentToRow(document as Payment)
            }
            else -> {
                val transaction = document as Transaction
                val item = ListItemField().also {
                    it.isHighlighted = transaction.sync.needsSync()

                    // The title falls back in order to the contact name, then the payment-line
                    // list, then an account: the source account for expenses, the destination
                    // otherwise. The light reference is cleared when there is no contact name.
                    val contact = transaction.contact
                    it.title = contact?.companyOrName() ?: ""
                    it.titleLight = contact?.reference ?: ""

                    if (it.title.isEmpty()) {
                        it.titleLight = ""
                        it.title = transaction.paymentLines?.toDisplayList() ?: ""
                    }

                    if (it.title.isEmpty()) {
                        if (transaction.isExpense()) {
                            it.title = transaction.accountSource?.toDisplayString() ?: ""
                        } else {
                            it.title = transaction.accountDest?.toDisplayString() ?: ""
                        }
                    }

                    // For a transfer with a non-empty destination name, the title is replaced by
                    // that name plus the lowercased paid-into label, e.g. "Savings (paid into)".
                    if (transaction.isTransfer()) {
                        val accountDest = transaction.accountDest?.displayName ?: ""
                        val paidInto = resources.getString(R.string.paid_into).lowercase(Locale.getDefault())

                        if (accountDest.isNotEmpty()) {
                            it.title = accountDest + " ($paidInto)"
                        }
                    }

                    val t = TransactionTypeEnum.fromTransaction(transaction)

                    val amount = transaction.totalAmount.value
                    // Positive expense totals are shown negative; other types keep their stored
                    // sign.
                    val finalAmount = if (t == TransactionTypeEnum.EXPENSE && amount > 0.0) (-amount) else amount
                    it.amountField = ListItemAmountField(finalAmount, transaction.totalAmount.currencyCode, countryCode)
                    // This cast is why the transaction branch needs the edition constructor.
                    it.middleLineItemType = transaction.getObjectTypeLabel(resources, extra as AccountingEdition)
                    it.middleLineLightText = transaction.reference
                    // Transfers show the source account; other transactions show the ledger
                    // accounts of their payment lines, or nothing when there are none.
                    it.lastLineLightText = when {
                        transaction.isTransfer() -> {
                            transaction.accountSource?.let {
                                "${resources.getString(R.string.from)} ${it.toDisplayString()}"
                            } ?: ""
                        }
                        else -> {
                            transaction.paymentLines?.let {
                                it.toLedgerAccountDisplayList()
                            } ?: ""
                        }
                    }
                    it.lastLineDate = DateFormatter.formatDate(transaction.date, resources)
                }
                item
            }
        }
    }

    /**
     * The layout still depends on mode: 1 gives a compact status row, and any other value gives a
     * plain row with contact, type and account lines.
     */
    fun paymentToRow(item: Payment): ListItemField {
        return when (mode) {
            1 -> {
                ListItemStatusField().apply {
                    isHighlighted = item.sync.needsSync()
                    title = resources.getString(item.transactionType.defaultLabel())
                    // Non-income TalreLia payments are reducers and show a negative amount when
                    // positive. A payment without a currency falls back to extra, which must then
                    // be a String.
                    val isReducer = item is TalreLia && !item.isIncome
                    val code = item.currencyCode ?: (extra as String)
                    val amount = if (isReducer && item.amount > 0.0) -item.amount else item.amount
                    amountField = ListItemAmountField(amount, code, countryCode)
                    // The reference wins, and allocated artifact names appear only when the
                    // reference is empty.
                    lastLineLightText = item.reference.ifEmpty { item.allocatedArtifactNames(item.id) }
                    lastLineDate = DateFormatter.formatDate(item.date, resources)
                }
            }
            else -> {
                ListItemField().apply {
                    isHighlighted = item.sync.needsSync()

                    val contact = item.contact
                    title = contact?.companyOrName() ?: ""
                    titleLight = contact?.reference ?: ""

                    val isReducer = item is TalreLia && !item.isIncome
                    val code = item.currencyCode ?: (extra as String)
                    val amount = if (isReducer && item.amount > 0.0) -item.amount else item.amount
                    amountField = ListItemAmountField(amount, code, countryCode)
                    middleLineItemType = resources.getString(item.transactionType.defaultLabel())
                    middleLineLightText = item.reference
                    // Here the allocated names come first and the account name is the fallback,
                    // while the reference already sits on the middle line.
                    lastLineLightText = item.allocatedArtifactNames(item.id)
                    if (lastLineLightText.isEmpty()) {
                        lastLineLightText = item.account?.displayName ?: ""
                    }

                    lastLineDate = DateFormatter.formatDate(item.date, resources)
                }
            }
        }
    }
}
