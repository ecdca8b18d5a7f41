/*
 * Feeds Realm product results into a RecyclerView as ProductItemView cards and reports a tapped
 * product to ProductSelectionListener. onCreateViewHolder inflates a full-width card, and
 * onBindViewHolder works out the tax-included flag per product before binding it together with the
 * adapter's currency, country and cost mode.
 */
package contextual.ui

import adapters.CardView2
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.entities.Alphabetized
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.RealmSalesPrice
import com.zenvonor.accounting.productservice.screens.view.ProductItemView
import io.realm.RealmResults
import lookup.LazyLookup

class ProductItemAdapter(
    private val currencyCode: String,
    private val countryCode: Country.Code,
    private val pricesIncludeTax: Boolean,
    val listener: ProductSelectionListener,
    private val costMode: Boolean,
    products: RealmResults<RealmProduct>,
) : CardView2<RealmProduct>(products, hasStableIds = true) {

    /**
     * Tags each item view with its item at that position cast to Alphabetized.
     */
    private val tagProvider: LazyLookup<Alphabetized> = LazyLookup { getItem(it) as Alphabetized }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ProductViewHolder
        // A null item leaves the holder as it was.
        val item = items?.get(position) as RealmProduct?
        if(item != null) {
            // True only when prices include tax, the adapter is not in cost mode and the first
            // sales price says it includes tax; a product with no prices gives false.
            val priceIncludesTax = if(pricesIncludeTax && !costMode) {
                val salesPrice = item.prices.firstOrNull() as RealmSalesPrice?
                salesPrice?.includesTax ?: false
            }else {
               false
            }
            // Set on every bind so a recycled holder reports the product now shown, not the one it
            // held earlier.
            viewHolder.productItemView.setOnClickListener { listener.onProductSelected(item) }
            viewHolder.productItemView.bind(item, currencyCode, countryCode, priceIncludesTax, costMode)
            viewHolder.itemView.tag = tagProvider[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so the layout params below are set by hand to make each card
        // fill the list's width.
        val itemView = View.inflate(parent.context, R.layout.product_item_view, null)
        val holder = ProductViewHolder(itemView)
        itemView.layoutParams =
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return holder
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productItemView: ProductItemView = itemView.findViewById(R.id.productItemView)
    }
    interface ProductSelectionListener {
        fun onProductSelected(realmProduct: RealmProduct)
    }
}
