/*
 * Shows mixed global search results in a RecyclerView, one row per entry in items, where each
 * entry carries a ViewType and a raw Realm payload. getItemViewType turns the entry's ViewType
 * into its ordinal, and onCreateViewHolder turns that number back into a ViewType to build the row
 * view and attach one of five shared click listeners. onBindViewHolder casts the payload to the
 * matching Realm entity, maps it and fills the view. Binding also stores the row position in the
 * view's id, which SearchItemClickListener later reads to find the entry and pass the mapped
 * object to ResultListener.
 */
package app.globalsearch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contacts.ui.ContactViewHolder
import app.listing.ListItemMapper
import app.listitem.ListItemViewHolder
import app.mapping.toContact
import app.mapping.toDocument
import app.mapping.toPayment
import app.mapping.toQuoteEstimate
import app.mapping.toTransaction
import app.transactions.TransactionViewHolder
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.entities.companyWithReference
import com.zenvonor.accounting.contacts.screens.views.ContactItemView
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.screens.views.listitem.ListItemView
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import com.zenvonor.accounting.transactions.screens.views.DocumentItemView
import datedsections.SectionHeaderView
import datedsections.SectionHeaderViewHolder

/**
 * listener and items are public because SearchItemClickListener reads both through this adapter;
 * showBalances is accepted but never read in this class.
 */
internal class GlobalSearchAdapter(
    val context: Context,
    val listener: ResultListener,
    private val countryCode: Country.Code,
    subscriptionType: AccountingEdition,
    private val baseCurrencyCode: String,
    @Suppress("unused")
    val showBalances: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row data in display order. Each payload must be the Realm entity its viewType expects, for
     * example a RealmContact for CONTACT or a RealmDocument for any invoice or credit note type.
     * Both binding and clicking cast it without a check, so a mismatch throws ClassCastException.
     */
    val items = ArrayList<ResultItem<*>>()

    /**
     * Receives the payload already mapped from its Realm entity to the domain type, together with
     * the clicked row view.
     */
    interface ResultListener {
        fun onContactClicked(contact: Contact, view: View)
        fun onPaymentClicked(payment: Payment, view: View)
        fun onDocumentClicked(document: Document, view: View)
        fun onQuoteClicked(quote: SalesQuoteEstimate, view: View)
        fun onTransactionClicked(transaction: Transaction, view: View)
    }

    /**
     * Each constant's ordinal is the integer RecyclerView sees as the view type, and
     * onCreateViewHolder indexes values() with it, so inserting or reordering constants changes
     * those integers. ResultItem's Int constructor also depends on this order, mapping 1 to HEADER
     * and 2 to CONTACT.
     */
    enum class ViewType {
        HEADER,
        CONTACT,
        CASH_EXPENSE,
        CASH_INCOME,
        SALES_INVOICE,
        CONTACT_PAYMENT,
        CASH_BANK_TRANSFER,
        SALES_ESTIMATE,
        SALES_QUOTE,
        SALES_CORRECTIVE_INVOICE,
        SALES_CREDIT_NOTE,
        PURCHASE_INVOICE,
        PURCHASE_CREDIT_NOTE,
        PURCHASE_CORRECTIVE_INVOICE,
        SALES_QUICK_ENTRY_INVOICE,
        SALES_QUICK_ENTRY_CREDIT_NOTE,
        PURCHASE_QUICK_ENTRY_INVOICE,
        PURCHASE_QUICK_ENTRY_CREDIT_NOTE
    }

    /**
     * Formatter for the cash income, expense and bank transfer rows, built with the subscription
     * edition.
     */
    private val transactionFormatter = ListItemMapper(context.resources, countryCode, subscriptionType)
    /**
     * Formatter for payment rows, built with the base currency code instead of the edition.
     */
    private val currencyFormatter = ListItemMapper(
        context.resources,
        countryCode,
        baseCurrencyCode,
        2
    )
    /**
     * The second argument picks the branch in SearchItemClickListener: 0 is transaction, 1
     * contact, 2 document, 3 quote, and any other value payment. One instance is shared by all
     * rows of its kind and tells them apart by the view id.
     */
    private val transactionClickListener: View.OnClickListener = SearchItemClickListener(this, 0)
    private val contactClickListener: View.OnClickListener = SearchItemClickListener(this, 1)
    private val documentClickListener: View.OnClickListener = SearchItemClickListener(this, 2)
    private val quoteClickListener: View.OnClickListener = SearchItemClickListener(this, 3)
    private val paymentClickListener: View.OnClickListener = SearchItemClickListener(this, 4)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItemType(position).ordinal
    }

    /**
     * Chooses the binding from the row's ViewType and runs the mapping function on every bind, so
     * no mapped object is kept between binds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemType(position)) {
            // Header rows use only the entry's text; their payload is not read.
            ViewType.HEADER -> ((holder as SectionHeaderViewHolder).itemView as SectionHeaderView).setText(items[position].text)
            ViewType.CONTACT -> {
                val contact = (items[position].payload as RealmContact).toContact()
                ((holder as ContactViewHolder).itemView as ContactItemView).bindContact(
                    contact.name.orEmpty(),
                    contact.companyWithReference(),
                    contact.balance,
                    baseCurrencyCode,
                    countryCode,
                    false,
                    contact,
                    null,
                    false
                )
            }
            // Payment rows bind through currencyFormatter, while the cash rows below use
            // transactionFormatter.
            ViewType.CONTACT_PAYMENT -> (holder.itemView as ListItemView)
                .bind(
                    (items[position].payload as RealmTalreLia).toPayment(),
                    currencyFormatter,
                    false
                )
            ViewType.CASH_EXPENSE, ViewType.CASH_INCOME, ViewType.CASH_BANK_TRANSFER -> (holder.itemView as ListItemView)
                .bind(
                    (items[position].payload as RealmTransaction).toTransaction(),
                    transactionFormatter,
                    false
                )
            // Estimates and quotes share one binding and differ only in their ViewType.
            ViewType.SALES_ESTIMATE, ViewType.SALES_QUOTE -> (holder.itemView as DocumentItemView)
                .bindQuoteEstimate((items[position].payload as RealmSalesQuoteEstimate).toQuoteEstimate(), countryCode, true)
            // Invoice types pass false as the fourth bindDocument argument; the credit note branch
            // below is the same except that it passes true.
            ViewType.SALES_INVOICE, ViewType.SALES_CORRECTIVE_INVOICE, ViewType.PURCHASE_INVOICE, ViewType.PURCHASE_CORRECTIVE_INVOICE, ViewType.SALES_QUICK_ENTRY_INVOICE, ViewType.PURCHASE_QUICK_ENTRY_INVOICE -> (holder.itemView as DocumentItemView)
                .bindDocument(
                    (items[position].payload as RealmDocument).toDocument(),
                    countryCode,
                    baseCurrencyCode,
                    false,
                    true
                )
            ViewType.SALES_CREDIT_NOTE, ViewType.PURCHASE_CREDIT_NOTE, ViewType.SALES_QUICK_ENTRY_CREDIT_NOTE, ViewType.PURCHASE_QUICK_ENTRY_CREDIT_NOTE -> (holder.itemView as DocumentItemView)
                .bindDocument((items[position].payload as RealmDocument).toDocument(), countryCode, baseCurrencyCode, true, true)
        }
        // Stores the position in the view id so the shared click listeners can look up
        // items[view.id]. It is rewritten on every bind because recycled views move between
        // positions.
        holder.itemView.id = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps the integer from getItemViewType back to its ViewType.
        val viewHolder: RecyclerView.ViewHolder = when (ViewType.values()[viewType]) {
            // Headers get no click listener, so tapping one does nothing.
            ViewType.HEADER -> SectionHeaderViewHolder(
                SectionHeaderView(
                    parent.context,
                    null
                )
            )
            ViewType.CASH_EXPENSE, ViewType.CASH_BANK_TRANSFER, ViewType.CASH_INCOME -> ListItemViewHolder(
                View.inflate(
                    parent.context,
                    R.layout.list_item_view_item,
                    null
                ).also { it.setOnClickListener(transactionClickListener) })
            ViewType.CONTACT_PAYMENT -> ListItemViewHolder(
                View.inflate(
                    parent.context,
                    R.layout.list_item_view_item,
                    null
                ).also { it.setOnClickListener(paymentClickListener) })
            ViewType.CONTACT -> ContactViewHolder(
                ContactItemView(
                    parent.context,
                    null
                ).also { it.setOnClickListener(contactClickListener) })
            // Estimate and quote rows are built the same way, and both report clicks through
            // quoteClickListener as a SalesQuoteEstimate.
            ViewType.SALES_ESTIMATE -> TransactionViewHolder(
                View.inflate(
                    parent.context,
                    R.layout.document_view,
                    null
                ).also { it.setOnClickListener(quoteClickListener) })
            ViewType.SALES_QUOTE -> TransactionViewHolder(
                View.inflate(
                    parent.context,
                    R.layout.document_view,
                    null
                ).also { it.setOnClickListener(quoteClickListener) })
            // All invoice and credit note types share one layout and report clicks through
            // documentClickListener as a Document.
            ViewType.SALES_INVOICE, ViewType.SALES_CORRECTIVE_INVOICE, ViewType.SALES_CREDIT_NOTE, ViewType.PURCHASE_INVOICE, ViewType.PURCHASE_CREDIT_NOTE, ViewType.PURCHASE_CORRECTIVE_INVOICE, ViewType.SALES_QUICK_ENTRY_INVOICE, ViewType.SALES_QUICK_ENTRY_CREDIT_NOTE, ViewType.PURCHASE_QUICK_ENTRY_INVOICE, ViewType.PURCHASE_QUICK_ENTRY_CREDIT_NOTE -> {
                TransactionViewHolder(
                    View.inflate(parent.context, R.layout.document_view, null)
                        .also { it.setOnClickListener(documentClickListener) })
            }
        }
        // Views inflated with a null parent or built directly carry no RecyclerView layout params,
        // so each row gets MATCH_PARENT (-1) width and WRAP_CONTENT (-2) height.
        viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(-1, -2)
        return viewHolder
    }

    /**
     * Reads the stored ViewType; a position outside items throws IndexOutOfBoundsException.
     */
    fun getItemType(position: Int): ViewType {
        return items[position].viewType
    }

    /**
     * Hold quote estimates, documents, contacts and relative content
     * plus the viewType used to bind appropriate ui components.
     */
    internal class ResultItem<T>(val viewType: ViewType, val text: String?, val payload: T) {
        /** The search screen numbers the row kinds from 1, in ViewType's order. */
        constructor(viewType: Int, header: String?, data: T, extra: Any?) : this(ViewType.values()[viewType - 1], header, data)
    }
}
