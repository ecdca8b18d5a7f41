/*
 * Provides a form field that shows a title placeholder until a content view is supplied, then
 * swaps in that view next to a clear button. Styled attributes set the initial title, the optional
 * flag, gravity and the error flags, and a non-optional field gets a trailing asterisk on its
 * title. Taps on the empty field and on the clear button go to the listener, and clearing returns
 * the field to its placeholder. The title turns red only while both error and showError are true.
 */
package com.zenvonor.accounting.screens.views.attachfield

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zenvonor.accounting.R

import databinding.AttachFieldViewBinding

import display.ErrorToggle

class AttachFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : RelativeLayout(context, attrs), ErrorToggle {

    /**
     * Each callback receives the AttachFieldView it came from.
     */
    interface AttachFieldListener {

        fun onFieldClicked(view: AttachFieldView)
        fun onClearClicked(view: AttachFieldView)
    }

    private val binding: AttachFieldViewBinding
    private val container: RelativeLayout
    private val titleText: TextView
    private val clearButton: ImageView
    private var contentView: View? = null

    // constructor variables
    private var gravity = Gravity.START

    var listener: AttachFieldListener? = null

    var optional: Boolean = false
    /**
     * Both flags go through updateTitleColor, so setting either one recolours the title
     * immediately.
     */
    override var error: Boolean = false
        set(value) {
            field = value
            updateTitleColor()
        }
    override var showError: Boolean = false
        set(value) {
            field = value
            updateTitleColor()
        }
    private fun setTitleColor(color: Int) {
        this.titleText.setTextColor(color)
    }

    fun showPlaceholder() {
        contentView?.let {
            container.removeView(it)
        }
        clearButton.visibility =  View.GONE
        titleText.visibility = View.VISIBLE
        container.isClickable = true

        if (optional) {
            binding.attachFieldOptionalText.visibility = View.VISIBLE
        }
    }

    /**
     * For example, error true with showError false still gives the primary colour; red needs both
     * flags true.
     */
    private fun updateTitleColor() {
        val colorId = when {
            error && showError -> R.color.destructive_red_text
            else -> R.color.primary
        }
        setTitleColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * A view that already has a parent is logged and ignored. Otherwise it is placed left of the
     * clear button, and the container is made non-clickable, so taps no longer reach
     * onFieldClicked until showPlaceholder makes it clickable again.
     */
    fun setContentView(view: View) {
        if (view.parent == null) {
            // show the clear button and hide the title texts
            binding.attachFieldClearButton.visibility = View.VISIBLE
            titleText.visibility = View.GONE
            binding.attachFieldOptionalText.visibility = View.GONE

            // set the view to contentView
            contentView = view

            // lay out the content to the left of the clear button
            val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(LEFT_OF, R.id.attachFieldClearButton)
            container.addView(view, params)
            container.isClickable = false
        } else {
            Log.e("AttachFieldView", "view can't be added as it already has a parent")
        }
    }

    // set enabled should set the click target sub views too
    override fun setEnabled(enabled: Boolean) {
        (binding.attachFieldClearButton as ImageButton).isEnabled = enabled
        super.setEnabled(enabled)
    }

    /**
     * The asterisk suffix is chosen only here and in init, so changing optional afterwards does
     * not update an already-set title.
     */
    fun setTitle(title: String) {
        if (optional) {
            titleText.text = title
        } else {
            titleText.text = "$title *"
        }
        requestLayout()
    }

    companion object {
        private const val NO_STATE = 0
    }

    init {
        val inflater = LayoutInflater.from(context)
        val parent = inflater.inflate(R.layout.attach_field_view, this, false)
        addView(parent)
        binding = AttachFieldViewBinding.bind(parent)

        // These locals shadow the error and showError properties, so the styled values can be read
        // before the views that the setters recolour are assigned.
        val initTitle: String?
        var error: Boolean
        var showError: Boolean
        this.gravity = Gravity.START

        // get ui attributes defined in layout or styles
        val a = context.obtainStyledAttributes(attrs, R.styleable.AttachFieldView)
        // When an attribute is absent, the defaults are: no title, optional true, gravity START
        // and both error flags false.
        initTitle = a.getString(3)
        optional = a.getBoolean(1, true)
        this.gravity = a.getInt(4, Gravity.START)
        error = a.getBoolean(0, false)
        showError = a.getBoolean(2, false)
        a.recycle()

        container = binding.attachFieldRelativeLayout
        titleText = binding.attachFieldTitleText
        clearButton = binding.attachFieldClearButton
        // These assignments must come after the view lookups above, because the setters call
        // updateTitleColor, which writes to titleText.
        this.error = error
        this.showError = showError

        titleText.text = initTitle
        if (!optional) {
            binding.attachFieldOptionalText.visibility = View.GONE
            titleText.text = "$initTitle *"
        }
        clearButton.visibility = View.GONE
        titleText.gravity = gravity

        container.setOnClickListener {
            listener?.onFieldClicked(this)
        }

        // The listener is notified before showPlaceholder runs, so it still sees the content view
        // attached.
        clearButton.setOnClickListener {
            listener?.onClearClicked(this)
            showPlaceholder()
        }
    }
}
