/*
 * A settings row with a title and an optional tinted icon, configured once from XML attributes at
 * construction. init inflates the layout into this view, finds the title and the icon, and then
 * applies text appearance, icon, tint and title colour from the styled attributes. The title is
 * set last through the text property, which reads and writes the title view directly and keeps no
 * copy.
 */
package com.zenvonor.accounting.screens.views.settings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.analytics.DateFormatter
import app.ui.styleables.StyleableIds
import app.util2.setVisible
import com.zenvonor.accounting.R

class IconField(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val titleView: TextView
    private val iconView: ImageView

    var text: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    init {
        // Inflating with this as the root attaches the children to it and returns this view, so
        // the cast holds.
        inflate(context, R.layout.view_icon_field, this) as IconField
        val rootView = findViewById<ConstraintLayout>(R.id.icon_field_root_constraint_layout)
        titleView = findViewById(R.id.icon_field_title)
        iconView = findViewById(R.id.icon_field_icon)

        // The attribute value is collected here and applied through the property at the end;
        // without attrs the title becomes empty.
        var text = ""
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(
                attrs, StyleableIds.IconField, 0, 0
            )
            try {
                DateFormatter.applyTextAppearance(titleView, array.getResourceId(
                    4, R.style.SettingsField_Title))
                text = array.getString(2) ?: ""
                // A null drawable hides the icon view instead of leaving an empty slot.
                setIcon(array.getDrawable(3))
                setIconTint(array.getColor(1,
                    ContextCompat.getColor(context, R.color.icons_default)))
                titleView.setTextColor(array.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.on_surface_text)))
            } finally {
                array.recycle()
            }
        }
        rootView.requestLayout()
        this.text = text
    }

    private fun setIcon(value: Drawable?) {
        iconView.setVisible(value != null)
        iconView.setImageDrawable(value)
    }

    private fun setIconTint(value: Int) {
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(value))
    }

    /**
     * The title's enabled state follows this view's, so any state-based styling on the title
     * changes with it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        titleView.isEnabled = enabled
    }
}
