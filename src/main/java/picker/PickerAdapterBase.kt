/*
 * Adapter base for pickers that adds a text filter hook to RecyclerView.Adapter.
 */
package picker

import androidx.recyclerview.widget.RecyclerView

abstract class PickerAdapterBase : RecyclerView.Adapter<PickerViewHolder>() {
    abstract fun filter(query: String)
}
