/*
 * Shows a fixed list of VAT breakdown models in a RecyclerView, one row per model. Each row
 * inflates the breakdown item layout at full width with wrapped height. Each holder finds its
 * VatBreakdownListItemView once, so binding only passes in the model at that position.
 */
package app.documents.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.accounting.R
import app.vat.breakdown.VatBreakdownItemModel
import com.zenvonor.accounting.documents.screens.view.VatBreakdownListItemView

class VatBreakdownAdapter(private val items: List<VatBreakdownItemModel>) :
    RecyclerView.Adapter<VatBreakdownAdapter.VatBreakdownViewHolder>() {

  class VatBreakdownViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val vatBreakdownView: VatBreakdownListItemView

    init {
      this.vatBreakdownView =
          view.findViewById<View>(R.id.vat_breakdown_item_view) as VatBreakdownListItemView
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VatBreakdownViewHolder {
    // Inflating with a null parent drops the layout params from the XML, so they are set by hand
    // below.
    val itemView = View.inflate(parent.context, R.layout.vat_breakdown_item_view, null)
    val vatBreakdownViewHolder = VatBreakdownViewHolder(itemView)
    itemView.setLayoutParams(
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    )
    return vatBreakdownViewHolder
  }

  override fun onBindViewHolder(holder: VatBreakdownViewHolder, position: Int) {
    // The guard skips binding for any position past the end of the list.
    if (position < items.size) {
      holder.vatBreakdownView.setVatBreakdown(items.get(position))
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }
}
