/*
 * Shows a contact's initials and an optional name inside this FrameLayout. The constructor wraps
 * the inflated views in a MultiLayoutBinding, and setNameAndInitials fills them. The initials
 * background is one of two drawables, chosen by whether any initials are present; each drawable is
 * loaded on first use and then reused.
 */
package com.zenvonor.accounting.contacts.screens.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.databinding.MultiLayoutBinding
import app.util2.setVisible
import com.zenvonor.accounting.R

class NameInitialsView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    val binding : MultiLayoutBinding

    init {
        // The layout is inflated unattached and then added, so its root is the single child of
        // this FrameLayout; a missing child id throws a NullPointerException that names it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_name_initials, this, false)
        addView(view)

        val contactInitials = ViewBindings.findChildViewById<TextView>(view, R.id.contact_initials)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contact_initials))
        val contactName = ViewBindings.findChildViewById<TextView>(view, R.id.contact_name)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contact_name))
        val contactNamePlaceholder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.contact_name_placeholder)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contact_name_placeholder))

        binding = MultiLayoutBinding(
            view as ConstraintLayout,
            contactInitials,
            contactName,
            contactNamePlaceholder
        )
    }

    /**
     * These are declared after init, which works only because init never reads them. The cast
     * throws a ClassCastException if the drawable is not a GradientDrawable.
     */
    private val emptyBackground : GradientDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.contact_empty_initials) as GradientDrawable
    }

    private val initialsBackground : GradientDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.contact_initials_back) as GradientDrawable
    }

    fun setNameAndInitials(
        contactInitials: String?,
        contactName: String?,
        isContactNameVisible: Boolean
    ) {
        (binding.thirdView as TextView).text = contactInitials
        (binding.fourthView as TextView).text = contactName

        (binding.firstView as LinearLayout).setVisible(contactInitials.isNullOrEmpty())

        // The text is checked after it is set, so null and empty initials both get
        // emptyBackground, the same cases that make firstView visible.
        if ((binding.thirdView as TextView).text.isNullOrEmpty()) {
            (binding.thirdView as TextView).background = emptyBackground
        } else {
            (binding.thirdView as TextView).background = initialsBackground
        }

        (binding.fourthView as TextView).setVisible(isContactNameVisible)

    }
}
