/*
 * A checkable row that inflates a title, a subtitle and an icon into itself and exposes them as
 * three properties. Title and subtitle read and write their text views directly, while checked
 * keeps its own flag and shows the icon only when true; XML attributes seed all three once during
 * construction.
 */
package com.zenvonor.accounting.screens.views.checkfield

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.zenvonor.accounting.R
import app.ui.styleables.StyleableIds
import app.util2.setVisible
import app.util2.withGeneratedId

class CheckField(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    /**
     * Starts as false without running the setter, so until it is assigned the icon keeps whatever
     * visibility the layout gives it.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            iconView.setVisible(value)
        }
    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }
    var subtitle: String
        get() = subtitleView.text.toString()
        set(value) {
            subtitleView.text = value
        }

    private val titleView: TextView
    private val subtitleView: TextView
    private val iconView: ImageView

    init {
        // Inflated without attaching so it can be added explicitly; if any of the three required
        // children is missing, construction aborts with a NullPointerException naming that
        // resource.
        val notNull = LayoutInflater.from(context).inflate(R.layout.view_check_field, this, false)
        addView(notNull)
        val icon = ViewBindings.findChildViewById<ImageView>(notNull, R.id.check_field_icon) ?: throw NullPointerException("Missing required view with ID: ".plus(notNull.resources.getResourceName(R.id.check_field_icon)))
        val subtitleLabel = ViewBindings.findChildViewById<TextView>(notNull, R.id.check_field_subtitle) ?: throw NullPointerException("Missing required view with ID: ".plus(notNull.resources.getResourceName(R.id.check_field_subtitle)))
        val titleLabel = ViewBindings.findChildViewById<TextView>(notNull, R.id.check_field_title) ?: throw NullPointerException("Missing required view with ID: ".plus(notNull.resources.getResourceName(R.id.check_field_title)))
        notNull as LinearLayout
        titleLabel.withGeneratedId()
        titleView = titleLabel
        subtitleLabel.withGeneratedId()
        subtitleView = subtitleLabel
        icon.withGeneratedId()
        iconView = icon

        // The views are assigned above, before this block, because the property setters used here
        // write into them. Absent attributes fall back to empty text and unchecked, and the typed
        // array is recycled even if a read fails.
        if (attributeSet != null) {
            val resources = context.theme.obtainStyledAttributes(attributeSet, StyleableIds.checkField, 0, 0)
            try {
                title = resources.getString(2) ?: ""
                subtitle = resources.getString(1) ?: ""
                checked = resources.getBoolean(0, false)
            } finally {
                resources.recycle()
                invalidate()
                requestLayout()
            }
        }
    }
}
