/*
 * Lists sales quotes held as Realm objects in rows inflated from list_item_view_item. Each bind
 * converts the row's stored object to a SalesQuoteEstimate and fills the row through
 * ListItemMapper. It then tags the row with the header that MonthHeaderProvider gives for that
 * position, and the provider gets estimates by position back through PositionToEstimate over this
 * same adapter. Taps report the estimate to OnEstimateClickListener.
 */
package app.sales.quotes

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import app.format.RealmDtoMapper
import app.listing.ListItemMapper
import app.listitem.ListItemViewHolder
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.screens.views.listitem.ListItemView
import datedsections.MonthHeaderProvider
import io.realm.OrderedRealmCollection
import io.realm.RealmRecyclerViewAdapter

/**
 * Adapter for displaying a list of `SalesQuote`.
 *
 */
class SalesQuoteAdapter
/**
 * Constructor
 *
 * @param listener      Callback for when user selects an estimate
 */(
    context: Context, collection: OrderedRealmCollection<*>, hasPersistentId: Boolean = false,
    val listener: OnEstimateClickListener, code: Country.Code, currencyCode: String
) :
    RealmRecyclerViewAdapter<RealmSalesQuoteEstimate, ListItemViewHolder>(null, hasPersistentId) {
    private val resources: Resources = context.resources
    private val inflater =
        LayoutInflater.from(context)
    private val formatter =
        ListItemMapper(resources, code, currencyCode, 0)
    // Built with this adapter itself, so its lookups see whatever data the adapter currently
    // holds.
    private val rowTagger = MonthHeaderProvider(false, PositionToEstimate(this))

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        val listItemHolder = holder
        val estimate = getItem(position)?.let {
            RealmDtoMapper.realmToDto(
                it
            ) as SalesQuoteEstimate
        }

        val listItemView = listItemHolder.itemView as ListItemView

        // When the adapter has no item at this position, nothing is bound and no click listener is
        // set.
        if (estimate != null) {
            listItemView.bind(estimate, formatter, true)
            listItemView.tag = rowTagger.getHeader(position, resources)
            // The handler reports the estimate object made in this bind, without reading the row
            // again.
            listItemHolder.itemView.setOnClickListener {
                listener.onEstimateClick(estimate)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val inflateView = inflater.inflate(R.layout.list_item_view_item, parent, false)
        return ListItemViewHolder(inflateView)
    }

    /**
     * Specialized callback for when an estimate is clicked by the user
     */
    interface OnEstimateClickListener {
        /**
         * Callback for when an estimate is clicked
         *
         * @param estimate Selected estimate
         */
        fun onEstimateClick(estimate: SalesQuoteEstimate)
    }
}
