package picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.picker.PickerItemView

/**
 * Holds a picker row; the key/value rows' view is looked up when read (the invoice pickers' rows
 * are their own views).
 */
class PickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val pickerItemView: PickerItemView get() = itemView.findViewById<View>(R.id.picker_item_view) as PickerItemView
}
