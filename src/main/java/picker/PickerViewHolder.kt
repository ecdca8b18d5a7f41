package picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.picker.PickerItemView

/**
 * Holds the picker row view looked up once per holder.
 */
class PickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val pickerItemView: PickerItemView = view.findViewById<View>(R.id.picker_item_view) as PickerItemView
}
