/*
 * Shows a list of tax rates in a RecyclerView and reports a tapped row's rate to an optional
 * listener. setTaxRates replaces the whole list. Each row is bound by handing its rate to the
 * row's TaxesListItemView. The adapter itself is the click handler for every row, and it reads the
 * rate back from the clicked view.
 */
package taxes.list.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.taxes.screens.view.TaxesListItemView

class TaxRatesAdapter(private val listener: TaxRateSelectListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private val taxRates: MutableList<TaxRate> = ArrayList()

    override fun getItemCount() = taxRates.size

    /**
     * Copies the given rates into the adapter's own list, then triggers a full refresh rather than
     * per-item updates.
     */
    fun setTaxRates(rates: List<TaxRate>) {
        taxRates.clear()
        taxRates.addAll(rates)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates TaxRateViewHolder.
        val viewHolder = holder as TaxRateViewHolder
        viewHolder.taxesView.setData(taxRates[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without a parent, so its layout params are set explicitly below as
        // full width and wrap height.
        val itemView = View.inflate(parent.context, R.layout.taxes_list_item_view, null)
        itemView.setOnClickListener(this)
        val vh = TaxRateViewHolder(itemView)
        itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT)
        return vh
    }

    /**
     * Nothing happens if there is no listener or if the clicked row's view holds no taxRate.
     */
    override fun onClick(view: View) {
        listener?.let {
            val taxesView = view.findViewById<View>(R.id.taxes_list_item_view) as TaxesListItemView
            taxesView.taxRate?.let { taxRate ->
                it.onTaxRateSelected(taxRate)
            }
        }
    }

    interface TaxRateSelectListener {
        fun onTaxRateSelected(taxRate: TaxRate)
    }

    inner class TaxRateViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView) {
        val taxesView: TaxesListItemView = itemView.findViewById<View>(R.id.taxes_list_item_view) as TaxesListItemView
    }
}
