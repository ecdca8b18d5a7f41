/*
 * Lists key/value pairs as picker rows, marks the row whose key equals selectedKey, and narrows
 * the list through filter.
 */
package picker

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.accounting.R

class PickerAdapter(
        private val items: List<Pair<String, String>>,
        private val selectedKey: String,
        private val listener: PickerListener
) : PickerAdapterBase() {

    /**
     * Starts as the full list; filter replaces it, and every count and bind reads from it.
     */
    private var filteredItems: List<Pair<String, String>> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
        val itemView = View.inflate(parent.context, R.layout.picker_item_view, null)
        val viewHolder = PickerViewHolder(itemView)
        // The row is inflated without a parent, so its layout params are set here: full width, and
        // height that wraps the content.
        itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return viewHolder
    }

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        if (position < filteredItems.size) {
            val pair = filteredItems[position]
            val pickerItemView = holder.pickerItemView
            pickerItemView.setItem(pair.first, pair.second, pair.first == selectedKey)
            // Each bound row is given the adapter's listener.
            pickerItemView.listener = listener
        }
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun filter(query: String) {
        // Matches on the value, not the key, ignoring case; for example, "eur" keeps ("EUR",
        // "Euro"). An empty query restores every item.
        filteredItems = if (query.isEmpty()) items else items.filter { (_, value) -> value.contains(query, ignoreCase = true) }
        notifyDataSetChanged()
    }
}
