package com.zenvonor.accounting.screens.views.delete

import accounts.list.callbacks.DispatchingClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.styleables.StyleableIds
import app.util2.setVisible
import app.util2.withGeneratedId
import androidx.core.content.ContextCompat
import com.zenvonor.accounting.R
import androidx.viewbinding.ViewBindings

/**
 * Represents a button that displays a label, which depending its state colours text as active or disabled.
 *
 * The [confirmMessage] property should be set in order to confirm deleting an item.
 *
 * When this button is disabled while online it does not perform its function but displays the [footer] text
 */
class DeleteButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

  /**
   * Value of the label shown on the button. This label changes color depending on whether the button is disabled or not. This property
   * defaults to [R.string.delete]
   */
  var label: String = ""
    set(value) {
      field = value.also {
        labelView.text = it
      }
    }

  /**
   * Text shown under the button when it's disabled. This property defaults to an empty string
   */
  var footer: String = ""
    set(value) {
      field = value.also {
        footerView.text = it
      }
    }

  /** Flag that controls the view's state when offline **/
  var online: Boolean = true
    @JvmName("assignOnline")
    set(value) {
      field = value
      updateState()
    }

  // The screens set the flag through this call.
  fun setOnline(online: Boolean) {
    this.online = online
  }

  /**
   * Message used to confirm the deletion. This property defaults to [R.string.message_confirm_delete]
   */
  var confirmMessage: String = ""

  private val labelView: TextView
  private val footerView: TextView

  private val destructiveRedColor: Int

  private val mutedTextColor: Int

  private val clickListener: View.OnClickListener

  /**
   * Separate from View.isEnabled so updateState can combine it with online; it is written only
   * through setEnabled.
   */
  private var enabled = false

  init {

    val v = LayoutInflater.from(context).inflate(R.layout.view_delete_button, this, false)
    addView(v)

    footerView = ViewBindings.findChildViewById<TextView>(v, R.id.delete_button_footer)
      ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.delete_button_footer))
    labelView = ViewBindings.findChildViewById<TextView>(v, R.id.delete_button_label)
      ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.delete_button_label))

    destructiveRedColor = ContextCompat.getColor(context, R.color.destructive_red_text)
    mutedTextColor = ContextCompat.getColor(context, R.color.on_surface_65_text)

    clickListener = DispatchingClickListener(context, this)

    val a = context.obtainStyledAttributes(attrs, StyleableIds.DeleteButton)
    // Attribute indices are 0 confirm message, 1 label, 2 enabled (default true) and 3 footer.
    val enabledSetting = a.getBoolean(2, true)
    val labelSetting = a.getString(1)
    val confirmSetting = a.getString(0)
    val footerSetting = a.getString(3)
    a.recycle()

    footerView.withGeneratedId()
    labelView.withGeneratedId()

    label = labelSetting ?: context.getString(R.string.delete)
    footer = footerSetting ?: ""
    confirmMessage = confirmSetting ?: context.getString(R.string.message_confirm_delete)

    // This calls the overridden setEnabled, which runs updateState, so colours and the click
    // listener are set from the start.
    isEnabled = enabledSetting

    // updateState has already set or cleared the listener; this only repeats it when enabled.
    if (isEnabled) labelView.setOnClickListener(clickListener)

  }

  fun updateState() {
    labelView.setTextColor(if (enabled && online) destructiveRedColor else mutedTextColor)
    // The footer is shown only when the button is disabled while online and the footer text isn't
    // empty; offline it stays hidden.
    footerView.setVisible(footer.length > 0 && !enabled && online)
    // The listener is cleared as well as made non-clickable, so a disabled or offline button never
    // dispatches.
    labelView.setOnClickListener(if (enabled && online) clickListener else null)
    labelView.isClickable = enabled && online
  }

  /**
   * Keeps the private enabled flag in step with the view state so updateState can use it.
   */
  public override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    this.enabled = enabled
    updateState()
  }

  companion object {
    const val DEFAULT_STATE = 0
  }
}
