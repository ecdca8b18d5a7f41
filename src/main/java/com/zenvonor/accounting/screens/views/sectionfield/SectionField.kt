/*
 * Shows a section row made of an optional start icon, a label, an optional end drawable with its
 * own click listener, and an end arrow. The constructor inflates the layout, reads the label text
 * and start icon from XML attributes, and shows the icon only when a resource was given. Later,
 * setDrawable and setOnDrawableClickListener manage the end drawable, while setEnabled ties the
 * arrow's visibility to the enabled state.
 */
package com.zenvonor.accounting.screens.views.sectionfield

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBindings
import app.ui.clicks.ScreenClickListener
import app.util2.setVisible
import app.util2.withGeneratedId
import com.zenvonor.accounting.R

class SectionField(context: Context,
                   attributeSet: AttributeSet?)
    : LinearLayout(context, attributeSet) {

    private val labelView: TextView
    private val endDrawableView: ImageView
    private val endArrowView: ImageView
    /**
     * Read only while the constructor runs, so setting it afterwards does not change the shown
     * icon. A value of 0 means no icon.
     */
    @DrawableRes var startIconResId: Int = NO_RESOURCE

    var text: String
        get() = labelView.text.toString()
        set(value) {
            labelView.text = value
        }

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.section_field_view, this, false)
        addView(view)
        // Collects the attribute text, which is assigned to the label at the end. With no
        // attributes or no string, the label becomes empty, replacing any text from the layout.
        var text: String = ""
        val label: TextView? = ViewBindings.findChildViewById(view, R.id.section_field_label)
        val startIconView: ImageView? = ViewBindings.findChildViewById(view, R.id.section_field_start_icon)
        val endDrawableView: ImageView? = ViewBindings.findChildViewById(view, R.id.section_field_end_drawable)
        val endArrowView: ImageView? = ViewBindings.findChildViewById(view, R.id.section_field_end_arrow)

        // All four children are required. If several are missing, the exception names the first in
        // the order end arrow, end drawable, label, start icon.
        if (label == null || startIconView == null || endDrawableView == null || endArrowView == null) {
            val missingId: Int = when {
                endArrowView == null -> R.id.section_field_end_arrow
                endDrawableView == null -> R.id.section_field_end_drawable
                label == null -> R.id.section_field_label
                else -> R.id.section_field_start_icon
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        label.withGeneratedId()
        this@SectionField.labelView = label
        startIconView.withGeneratedId()
        endDrawableView.withGeneratedId()
        this@SectionField.endDrawableView = endDrawableView
        endArrowView.withGeneratedId()
        this@SectionField.endArrowView = endArrowView

        attributeSet?.let {
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(it, R.styleable.SectionField, 0, 0)
            try {
                text = typedArray.getString(0) ?: ""
                // A missing attribute gives NO_RESOURCE, so the icon is hidden below.
                startIconResId = typedArray.getResourceId(1, NO_RESOURCE)
            }
            finally {
                typedArray.recycle()
            }
        }
        if (startIconResId == NO_RESOURCE) {
            setVisible(startIconView, false)
        }
        else {
            setVisible(startIconView, true)
            startIconView.setImageResource(startIconResId)
        }
        (view as LinearLayout).requestLayout()
        this.text = text
    }

    fun setOnDrawableClickListener(onClick: (View) -> Unit) {
        endDrawableView.setOnClickListener(ScreenClickListener(onClick))
    }

    /**
     * A null drawable hides the view as well as clearing its image.
     */
    fun setDrawable(drawable: Drawable?) {
        setVisible(endDrawableView, (drawable != null))
        endDrawableView.setImageDrawable(drawable)
    }

    /**
     * Disabling hides the end arrow and disables the label. The end drawable and its listener are
     * left unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        labelView.isEnabled = enabled
        setVisible(endArrowView, enabled)
    }

    companion object {
        private const val NO_RESOURCE: Int = 0
    }
}
