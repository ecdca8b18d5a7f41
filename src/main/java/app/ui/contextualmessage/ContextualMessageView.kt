/*
 * Shows a message card built from an inflated layout with a tinted info icon, a title, a
 * description, a link label, a collapse toggle and a close icon. Construction inflates the layout
 * into a private content view, adds it to this layout, and resolves each child by id, throwing at
 * once if one is absent. Public properties read and write the children's text and visibility
 * directly. Besides those children, the view keeps only the tint flag, a link string and three
 * click listeners. setContextualMessage fills title and description from a ContextualMessage using
 * the view's resources.
 */
package app.ui.contextualmessage

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.util2.isViewVisible
import app.util2.setVisible
import com.zenvonor.accounting.R

class ContextualMessageView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, null) {
    /**
     * Inflated with attachToRoot false and then added in the next init block. It must stay
     * declared before every findRequiredViewById field, because those initializers run in
     * declaration order and read content.
     */
    private val content: View =
        LayoutInflater.from(context).inflate(R.layout.view_contextual_message, this, false)

    init {
        addView(content)
    }

    val closeIconView: ImageView = findRequiredViewById(
        R.id.contextual_message_close_icon
    )
    val collapseToggleView: TextView = findRequiredViewById(
        R.id.contextual_message_collapse_toggle
    )
    private val descriptionView: TextView = findRequiredViewById(
        R.id.contextual_message_description
    )

    init {
        // The alignment view is only required to be present in the layout
        findRequiredViewById<TextView>(R.id.contextual_message_info_align_view)
    }

    private val infoIconView: ImageView = findRequiredViewById(
        R.id.contextual_message_info_icon
    )
    val linkLabelView: TextView = findRequiredViewById(
        R.id.contextual_message_link_label
    )

    private val titleView: TextView = findRequiredViewById(
        R.id.contextual_message_title
    )

    private val infoColor = ContextCompat.getColor(context, R.color.info_blue)
    private val warningColor = ContextCompat.getColor(context, R.color.warning_orange)

    /**
     * Pixel sizes resolved once during construction and exposed publicly.
     */
    val verticalSpacing = resources.getDimensionPixelSize(R.dimen.vertical_spacing_default)
    val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.horizontal_spacing_tiny)

    /**
     * Declaring the default false does not run the setter, so the icon keeps the layout's tint
     * until warningColors is assigned. SRC_IN replaces the icon's colour with the chosen one while
     * keeping its shape.
     */
    var warningColors: Boolean = false
        set(value) {
            field = value
            infoIconView.setColorFilter(
                if (value) warningColor else infoColor,
                PorterDuff.Mode.SRC_IN
            )
        }

    var link: String? = null
    /**
     * Getters copy the TextView text into a String, so any styling spans are dropped on read.
     */
    var collapseToggleLabel: String
        get() = collapseToggleView.text.toString()
        set(value) = collapseToggleView.setText(value)

    var description: String
        get() = descriptionView.text.toString()
        set(value) = descriptionView.setText(value)

    var linkLabel: String
        get() = linkLabelView.text.toString()
        set(value) = linkLabelView.setText(value)

    /**
     * Visibility goes through the app.util2 helpers on the child views, so these flags reflect
     * live view state rather than a stored field.
     */
    var showCloseIcon: Boolean
        get() = closeIconView.isViewVisible()
        set(value) = closeIconView.setVisible(value)

    var showCollapseToggle: Boolean
        get() = collapseToggleView.isViewVisible()
        set(value) = collapseToggleView.setVisible(value)

    var showDescription: Boolean
        get() = descriptionView.isViewVisible()
        set(value) = descriptionView.setVisible(value)

    var showLinkLabel: Boolean
        get() = linkLabelView.isViewVisible()
        set(value) = linkLabelView.setVisible(value)

    var title: String
        get() = titleView.text.toString()
        set(value) = titleView.setText(value)

    /**
     * The children's own listeners, installed once in init, read these fields at click time.
     * Replacing or clearing one therefore needs no re-registration, and a null field makes the
     * click do nothing.
     */
    var closeIconClickListener: View.OnClickListener? = null
    var onLinkLabelClickListener: View.OnClickListener? = null
    var onCollapsedToggleClickListener: View.OnClickListener? = null

    init {
        // Turns on framework state saving for this view.
        isSaveEnabled = true

        closeIconView.setOnClickListener { closeIconClickListener?.onClick(it) }
        linkLabelView.setOnClickListener { onLinkLabelClickListener?.onClick(it) }
        collapseToggleView.setOnClickListener { onCollapsedToggleClickListener?.onClick(it) }
    }


    /**
     * Sets text only, leaving visibility flags, tint and link as they were. A null description
     * becomes an empty string rather than hiding the description view.
     */
    fun setContextualMessage(messageData: ContextualMessage) {
        title = messageData.title.resolve(context.resources)
        description = messageData.description?.resolve(context.resources) ?: ""
    }

    /**
     * Searches under content, not this, and casts unchecked to T, so a wrong type parameter fails
     * where the result is assigned. A missing id throws with the resource name, which identifies
     * the layout entry.
     */
    private fun <T : View> findRequiredViewById(id: Int): T =
        ViewBindings.findChildViewById<T>(content, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + content.resources.getResourceName(id)
            )
}
