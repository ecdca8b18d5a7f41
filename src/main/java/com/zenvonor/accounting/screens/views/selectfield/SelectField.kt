/*
 * A form field that shows a label, a chosen value (or a placeholder when the value is empty), an
 * arrow, an optional information line and an optional error line. Every public setter stores its
 * value and calls refreshViews, which rebuilds all texts, colours and visibilities from the
 * current state, so setters can be called in any order. The init block inflates the layout, finds
 * the child views, loads the colours, applies the XML attributes and then refreshes once more.
 * setItems attaches a click handler that starts a picker activity for a result, and the hosting
 * activity receives the chosen key.
 */
package com.zenvonor.accounting.screens.views.selectfield

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.ui.styleables.StyleableIds
import app.util2.findActivity
import app.util2.setVisible
import app.util2.withGeneratedId
import com.zenvonor.accounting.R
import display.ErrorToggle

class SelectField
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
    ) : ConstraintLayout(context, attributeSet), ErrorToggle {
        private val valueText: TextView
        private val labelText: TextView
        private val arrowView: ImageView
        private var placeholder = context.getString(R.string.select)
        private val errorColor: Int
        private val onSurfaceColor: Int
        private val onSurface65Color: Int
        private val disabledColor: Int
        private val activeAccentColor: Int
        private val inactiveAccentColor: Int

        // These getters read isEnabled on every call, so a refresh after setEnabled picks up the
        // enabled or disabled colours.
        private val selectTextColor get() = if (isEnabled) onSurfaceColor else disabledColor
        private val emptySelectTextColor get() = if (isEnabled) activeAccentColor else disabledColor
        private val arrowColor get() = if (isEnabled) activeAccentColor else inactiveAccentColor
        var label = ""
            set(value) {
                field = value
                refreshViews()
            }
        var text: String? = null
            set(value) {
                field = value
                refreshViews()
            }

        // Also in error when a required field has no text.
        override var error = false
            get() = field || (required && text.isNullOrEmpty())
            set(value) {
                // Only the stored flag changes here; the getter still reports an error for a
                // required field with empty text, so assigning false does not clear that case.
                field = value
                refreshViews()
            }
        // Affects both the asterisk added to the label and the error getter, which is why it
        // refreshes too.
        var required = false
            set(value) {
                field = value
                refreshViews()
            }
        // An error is drawn only when both error and showError are true, so computing the error
        // alone leaves the screen unchanged.
        override var showError = false
            set(value) {
                field = value
                refreshViews()
            }
        var information = ""
            set(value) {
                field = value
                refreshViews()
            }
        private val informationText: TextView
        var errorMessage: String? = null
            set(value) {
                field = value
                refreshViews()
            }
        private val errorText: TextView

        init {
            // Inflating without attaching and then calling addView makes the layout's root a
            // single child of this ConstraintLayout.
            val view: View = LayoutInflater.from(context).inflate(R.layout.select_field_view, this, false)

            addView(view)

            // Each lookup throws NullPointerException naming the missing resource, so a layout
            // without one of these children fails at construction.
            arrowView = ViewBindings.findChildViewById<ImageView>(view, R.id.select_field_end_arrow) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.select_field_end_arrow)))
            errorText = ViewBindings.findChildViewById<TextView>(view, R.id.select_field_error_message) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.select_field_error_message)))
            informationText = ViewBindings.findChildViewById<TextView>(view, R.id.select_field_information_text) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.select_field_information_text)))
            labelText = ViewBindings.findChildViewById<TextView>(view, R.id.select_field_label) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.select_field_label)))
            // The cast throws ClassCastException at construction unless the inflated root is a
            // LinearLayout.
            view as LinearLayout
            valueText = ViewBindings.findChildViewById<TextView>(view, R.id.select_field_text) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.select_field_text)))

            valueText.withGeneratedId()
            labelText.withGeneratedId()
            arrowView.withGeneratedId()
            informationText.withGeneratedId()
            errorText.withGeneratedId()

            errorColor = ContextCompat.getColor(context, R.color.destructive_red_text)
            onSurfaceColor = ContextCompat.getColor(context, R.color.on_surface_text)
            onSurface65Color = ContextCompat.getColor(context, R.color.on_surface_65_text)
            disabledColor = ContextCompat.getColor(context, R.color.on_surface_disabled_text)
            activeAccentColor = ContextCompat.getColor(context, R.color.active_accent)
            inactiveAccentColor = ContextCompat.getColor(context, R.color.inactive_accent)

            // Kept in a local and applied after the attributes through isEnabled, which runs the
            // overridden setEnabled and refreshes.
            var enabled = true
            if (attributeSet != null) {
                val array = context.theme.obtainStyledAttributes(attributeSet, StyleableIds.SelectField, 0, 0)
                try {
                    // Each assignment goes through a setter that refreshes, so this must come
                    // after the views and colours are assigned; an absent text becomes empty, and
                    // the placeholder is shown.
                    text = array.getString(0) ?: ""
                    label = array.getString(6) ?: ""
                    required = array.getBoolean(7, false)
                    error = array.getBoolean(3, false)
                    showError = array.getBoolean(8, false)
                    enabled = array.getBoolean(2, true)
                    errorMessage = array.getString(4)
                    information = array.getString(5) ?: ""
                    // placeholder has no refreshing setter, so the refresh at the end of init is
                    // what first shows a placeholder from XML.
                    placeholder = array.getString(1) ?: placeholder
                } finally {
                    array.recycle()
                }
            }

            this.isEnabled = enabled
            refreshViews()
        }

        override fun setEnabled(enabled: Boolean) {
            super.setEnabled(enabled)
            refreshViews()
        }

        // Example: required true, label "Amount", text null, showError false gives label "Amount*"
        // in the 65% colour, the placeholder in the accent colour (or the disabled colour), and a
        // hidden error line, even though error reads true.
        fun refreshViews() {
            val isErrorShown = error && showError
            val text =
                when {
                    this.text.isNullOrEmpty() -> placeholder
                    else -> this.text
                }
            val textColor =
                when {
                    this.text.isNullOrEmpty() -> emptySelectTextColor
                    else -> selectTextColor
                }
            // The arrow uses the active accent when enabled and the inactive accent otherwise,
            // independent of the error state.
            arrowView.setColorFilter(arrowColor)
            labelText.setTextColor(if (isErrorShown) errorColor else onSurface65Color)
            valueText.setTextColor(textColor)
            labelText.text =
                if (required) {
                    "$label*"
                } else {
                    label
                }

            valueText.text = text
            informationText.setVisible(information.isNotEmpty())
            informationText.text = information
            // The error line needs a shown error and a non-empty message; its text is still set
            // when hidden.
            errorText.setVisible(isErrorShown && !errorMessage.isNullOrEmpty())
            errorText.text = errorMessage
        }

        /**
         * A click opens the picker with [items] (key to label) for the hosting activity's result
         * [requestCode]; the chosen key comes back there.
         */
        fun setItems(items: List<Pair<String, String>>, requestCode: Int) {
            // Each call replaces the previous click listener, so only the items from the latest
            // call are sent.
            setOnClickListener {
                // If no activity can be found from the context, the click does nothing.
                val activity = context.findActivity() ?: return@setOnClickListener
                // PickerActivity.createIntent's extras: the keys and labels as parallel lists.
                val intent = android.content.Intent().setClassName(context, "com.zenvonor.accounting.screens.picker.PickerActivity")
                    .putStringArrayListExtra("keys", ArrayList(items.map { it.first }))
                    .putStringArrayListExtra("values", ArrayList(items.map { it.second }))
                // The result goes to the activity's onActivityResult under requestCode, not to
                // this view.
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }
