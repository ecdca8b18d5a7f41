/*
 * Feeds Realm service results into a RecyclerView as ServiceItemView cards and reports a tapped
 * service to ServiceSelectionListener. Unlike the product adapter, onBindViewHolder fills the
 * card's fields directly: description, code, a formatted amount and a tax-included label. In cost
 * mode the card shows the cost price and never the tax label; otherwise it shows the first price's
 * rate. Each item view is tagged with its item cast to Alphabetized.
 */
package contextual.ui

import adapters.CardView2
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.setVisible
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.entities.Alphabetized
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.productservice.screens.view.ServiceItemView
import io.realm.RealmResults
import lookup.LazyLookup
import tax.TaxLabels

class ServiceItemAdapter(
    private val currencyCode: String,
    private val countryCode: Country.Code,
    private val pricesIncludeTax: Boolean,
    private val costMode: Boolean,
    val listener: ServiceSelectionListener,
    services: RealmResults<RealmService>,
) : CardView2<RealmService>(items = services, hasStableIds = true) {

    private val tagProvider: LazyLookup<Alphabetized> = LazyLookup { getItem(it) as Alphabetized }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ServiceViewHolder
        // A null item leaves the holder as it was.
        val item = items?.get(position) as RealmService?
        if (item != null) {
            // The first price is looked up only when the tax label could apply; otherwise rate
            // stays null.
            val rate = if (pricesIncludeTax && !costMode) {
                item.prices.firstOrNull()
            } else {
                null
            }
            // Shadows the constructor flag with the per-service result. With pricesIncludeTax
            // true, costMode false and a first price that includes tax, the label shows; in cost
            // mode rate is null, so it hides.
            val pricesIncludeTax = rate?.includesTax ?: false
            viewHolder.serviceItemView.setOnClickListener { listener.onServiceSelected(item) }
            with(viewHolder.serviceItemView) {
                // Both the view's properties and its bound text fields receive the description and
                // code.
                description = item.description
                itemCode = item.code
                binding.description.text = item.description
                binding.itemCode.text = item.code
                binding.costPrice.setApplyCurrencyStyle(false)
                // In cost mode the service's cost price is shown; otherwise the first price's
                // rate, or 0.0 when the service has no price.
                val amount = if (costMode) {
                    item.costPrice
                } else {
                    item.firstPrice()?.rate ?: 0.0
                }
                binding.costPrice.formatAmount(amount, currencyCode, countryCode)
                binding.taxIncluded.setVisible(pricesIncludeTax)
                // The label text is set even when hidden and follows the country's tax wording.
                binding.taxIncluded.text = TaxLabels.getIncludedAbbr(countryCode, context)
            }
            viewHolder.itemView.tag = tagProvider[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so full-width layout params are set below.
        val itemView = View.inflate(parent.context, R.layout.service_item_view, null)
        val holder = ServiceViewHolder(itemView)
        itemView.layoutParams =
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return holder
    }

    inner class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val serviceItemView: ServiceItemView = itemView.findViewById(R.id.serviceItemView)
    }

    interface ServiceSelectionListener {
        fun onServiceSelected(service: RealmService)
    }
}
