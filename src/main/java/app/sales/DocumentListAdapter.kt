/*
 * Adapter for a date-sorted document list. mapItem turns each RealmDated record into a Document
 * DTO. Every row is a ListItemView bound through ListItemMapper, tagged with its month header and
 * wired to open its document on tap.
 */
package app.sales

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import accounts.list.callbacks.DispatchingClickListener
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.entities.RealmDated
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.screens.views.listitem.ListItemView
import datedsections.DateSortedAdapter
import datedsections.MonthHeaderProvider
import app.format.RealmDtoMapper
import app.listing.ListItemMapper
import app.listitem.ListItemViewHolder
import io.realm.RealmModel

class DocumentListAdapter(context: Context, val host: DocumentView, countryCode: Country.Code, currencyCode: String) : DateSortedAdapter<Any, RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    private val resources = context.resources
    val itemConfig = ListItemMapper(resources, countryCode, currencyCode, 0)
    /**
     * Headers are computed from the adapter's own items, each cast to Document.
     */
    val tagProvider = MonthHeaderProvider(itemProvider = { getItem(it) as Document })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every position uses the same row layout, whatever the viewType is.
        return ListItemViewHolder(inflater.inflate(R.layout.list_item_view_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item skips the bind, the tag and the click listener alike.
        val viewHolder = holder as ListItemViewHolder
        (getItem(position) as Document?)?.also { document ->
            val itemView = viewHolder.itemView as ListItemView
            itemView.bind(document, itemConfig, true)
            // The month header for this position is stored as the view's tag.
            itemView.tag = tagProvider.getHeader(position, resources)
            viewHolder.itemView.setOnClickListener(DispatchingClickListener(this, document))
        }
    }

    /**
     * Any item that is not a RealmModel, or that maps to something other than a Document, throws
     * ClassCastException.
     */
    override fun mapItem(item: RealmDated): Any = RealmDtoMapper.realmToDto(item as RealmModel) as Document
}

/**
 * A screen that lists documents with a [DocumentListAdapter] and opens the one tapped.
 */
interface DocumentView : DocumentClickListener
