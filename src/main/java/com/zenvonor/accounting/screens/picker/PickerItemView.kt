package com.zenvonor.accounting.screens.picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util2.setVisible
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zenvonor.accounting.R
import app.databinding.InvoiceBinding
import picker.PickerListener

/**
 * One row of the picker; a tap reports the key kept in the row's tag.
 */
class PickerItemView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet), View.OnClickListener {

  val binding: InvoiceBinding

  var listener: PickerListener? = null

  /**
   * Reads the text currently shown in the row, not the key.
   */
  val value: String
    get() = (binding.content as TextView).text.toString()

  init {
    val inflater = LayoutInflater.from(context)
    val item = inflater.inflate(R.layout.picker_item_view_content, this,false)
    addView(item)
    // Throws if either child id is missing from the row layout.
    binding = InvoiceBinding(item as ConstraintLayout, requireChildView<TextView>(item, R.id.displayValue), requireChildView<ImageView>(item, R.id.picker_item_selected_icon))
    setOnClickListener(this)
  }

  /** Shows one option: its text, its key in the tag, and the tick when it is the selected one. */
  fun setItem(key: String, value: String, selected: Boolean) {
    tag = key
    (binding.content as TextView).text = value
    (binding.extra as ImageView).setVisible(selected)
  }

  // Looks up a direct child of the inflated layout and fails the same way generated view bindings do.
  private fun <T : View> requireChildView(root: View, id: Int): T =
    ViewBindings.findChildViewById(root, id)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

  override fun onClick(v: View) {
    // The tag must be set to the row's key String before a tap, or the cast fails.
    listener?.onItemChosen(v.tag as String)
  }
}
