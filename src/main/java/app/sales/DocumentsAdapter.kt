/*
 * Binds a lazily merged document sequence to DocumentItemView rows, one row per position. The item
 * count comes from the merge's totalSize, and each bind pulls its document through getItem. That
 * call loads the merged items up to that position. Each row also gets a click dispatcher and the
 * month header for its position.
 */
package app.sales

import accounts.list.callbacks.DispatchingClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.document.isOverdue
import app.transactions.TransactionViewHolder
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.transactions.screens.views.DocumentItemView
import datedsections.MonthHeaderProvider

class DocumentsAdapter(
    val documents: MergedDocumentsIterator<RealmDocument, Document>,
    val listener: DocumentClickListener,
    val countryCode: Country.Code,
    val baseCurrencyCode: String,
    val showBalance: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Finds the month section for a position by reading that document from the merged sequence.
     */
    val sectionIndex = MonthHeaderProvider { documents.getItem(it) }

    override fun getItemCount(): Int = documents.totalSize

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val docItemView = holder.itemView as DocumentItemView
        val item = documents.getItem(position)
        val resources = docItemView.context.resources
        // The last argument is the inverse of showBalance, which the fragment passes from
        // isInvoiceFilterEnabled.
        docItemView.bindDocument(
            item, countryCode, baseCurrencyCode, isOverdue(item), !showBalance
        )
        docItemView.setOnClickListener(DispatchingClickListener(this, item))
        // Stores the section header for this position on the row's tag.
        docItemView.tag = sectionIndex.getHeader(position, resources)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is inflated without a parent, so the layout params from XML are not applied.
        // They are set explicitly below with full width and wrapped height.
        val view = inflater.inflate(R.layout.document_view, null, false) as DocumentItemView
        val layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, 0, 0)
        view.layoutParams = layoutParams

        return TransactionViewHolder(view)
    }
}
