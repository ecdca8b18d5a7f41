/*
 * Shows a stack of contextual messages, one ContextualMessageView each, on a blue or orange
 * background, with optional dismissal and collapsing. Setting messages, dismissible or bannerData
 * rebuilds every message view through rebuildMessages, which ends by running updateToggles, which
 * in turn ends with updateBackground. Setting collapsible or collapsed only reruns updateToggles,
 * and useWarningColors only reruns updateBackground. The m-prefixed fields hold the state behind
 * the public properties, so code that wants one refresh writes the fields and then refreshes once.
 * A StatusListener hears about collapse, expansion and dismissal, and only collapsible and
 * collapsed survive instance-state saving.
 */
package com.zenvonor.accounting.screens.views.contextualmessage

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import app.ui.contextualmessage.ContextualBannerData
import app.ui.contextualmessage.ContextualMessage
import app.ui.contextualmessage.ContextualMessageView
import com.zenvonor.accounting.R
import app.ui.styleables.StyleableIds
import ui.text.StringText
import app.touchdelegate.TouchDelegateBuilder
import app.touchdelegate.attachTouchDelegate
import app.touchdelegate.createTouchBounds
import app.util2.setVisible

class ContextualBanner(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val seeLessLabel: String
    private val contextualLinkLabel: String
    private val blueBackground: Drawable?
    private val orangeBackground: Drawable?

    private val rootLayout: LinearLayout
    private val messagesContainer: LinearLayout

    // State written directly where the views are refreshed separately afterwards
    private var mMessages: List<ContextualMessage> = ArrayList()
    private var mCollapsible: Boolean = false
    /**
     * Defaults to true, so a collapsible banner first appears collapsed; the XML attributes never
     * set it.
     */
    private var mCollapsed: Boolean = true
    private var mDismissible: Boolean = false
    private var mUseWarningColors: Boolean = false

    var messages: List<ContextualMessage>
        get() = mMessages
        set(value) {
            mMessages = value
            rebuildMessages()
        }

    var collapsible: Boolean
        get() = mCollapsible
        set(value) {
            mCollapsible = value
            updateToggles()
        }

    var collapsed: Boolean
        get() = mCollapsed
        set(value) {
            mCollapsed = value
            updateToggles()
        }

    var dismissible: Boolean
        get() = mDismissible
        set(value) {
            mDismissible = value
            rebuildMessages()
        }

    var useWarningColors: Boolean
        get() = mUseWarningColors
        set(value) {
            mUseWarningColors = value
            updateBackground()
        }

    /**
     * Reading builds a fresh snapshot of the five settings. Writing stores dismissible,
     * collapsible, collapsed and a copy of the messages without going through the individual
     * setters, then rebuilds once.
     */
    var bannerData: ContextualBannerData
        get() = ContextualBannerData(
            messages = messages,
            collapsible = collapsible,
            collapsed = collapsed,
            dismissible = dismissible,
            useWarningColors = useWarningColors
        )
        set(value) {
            setupBannerData(value)
            rebuildMessages()
        }

    /**
     * Renaming the generated setter avoids a JVM signature clash with the explicit
     * setContextualBannerStatusListener function below, which takes the same parameter type.
     */
    @set:JvmName("assignContextualBannerStatusListener")
    var contextualBannerStatusListener: StatusListener? = null

    /** Told when the banner is collapsed, extended or dismissed. */
    fun setContextualBannerStatusListener(listener: StatusListener?) {
        contextualBannerStatusListener = listener
    }

    init {
        val notNull = LayoutInflater.from(context).inflate(R.layout.view_contextual_banner, this, false)
        addView(notNull)
        val messagesContainer = ViewBindings.findChildViewById<LinearLayout>(notNull, R.id.contextual_banner_messages_container) ?: throw NullPointerException("Missing required view with ID: ".plus(notNull.resources.getResourceName(R.id.contextual_banner_messages_container)))
        notNull as LinearLayout
        seeLessLabel = context.resources.getString(R.string.see_less_label)
        contextualLinkLabel = context.resources.getString(R.string.contextual_link_label)
        blueBackground = ContextCompat.getDrawable(context, R.drawable.contextual_message_background_blue)
        orangeBackground = ContextCompat.getDrawable(context, R.drawable.contextual_message_background_orange)
        // Keeps instance-state saving switched on, which the SavedState handling below relies on.
        isSaveEnabled = true
        rootLayout = notNull
        this.messagesContainer = messagesContainer

        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.contextualBanner)
            if (styledAttributes != null) {
                try {
                    // The attributes describe a single message: a missing title or description
                    // becomes empty text, and a missing link or link label stays null. The fields
                    // are written directly instead of through the setters, which would rebuild the
                    // views several times; the single rebuildMessages call after this block
                    // applies everything.
                    mMessages = mutableListOf(
                        ContextualMessage(
                            title = StringText(styledAttributes.getString(7) ?: ""),
                            description = StringText(styledAttributes.getString(2) ?: ""),
                            link = styledAttributes.getString(4)?.let { StringText(it) },
                            linkLabel = styledAttributes.getString(5)?.let { StringText(it) },
                        ),
                    )
                    mDismissible = styledAttributes.getBoolean(3, false)
                    mCollapsible = styledAttributes.getBoolean(1, false)
                    mUseWarningColors = styledAttributes.getBoolean(8, false)
                } finally {
                    styledAttributes.recycle()
                    invalidate()
                    requestLayout()
                }
            }
        }

        rebuildMessages()
    }

    /**
     * The plural is chosen by the message count, which is also the format argument: with 3
     * messages, the quantity form for 3 is picked and 3 is filled in.
     */
    private fun getSeeMoreLabel(): String {
        return context.resources.getQuantityString(R.plurals.see_more_label, messages.size, messages.size)
    }

    private fun setupBannerData(bannerData: ContextualBannerData) {
        mDismissible = bannerData.dismissible
        mCollapsible = bannerData.collapsible
        mCollapsed = bannerData.collapsed
        mMessages = bannerData.messages.toList()
    }

    fun getMessageViews(): List<ContextualMessageView> = messagesContainer.children.toList().map { it as ContextualMessageView }

    /**
     * Places the collapse toggle on the first view while collapsed and on the last view while
     * expanded, so it sits at the bottom of what is visible. With a single message, the toggle
     * always sits on that view.
     */
    fun updateToggles() {
        val shouldShowToggle = collapsible

        getMessageViews().let { views ->
            if (messages.size > 1) {
                if (collapsed) {
                    views.firstOrNull()?.showCollapseToggle = shouldShowToggle
                    views.lastOrNull()?.showCollapseToggle = false
                } else {
                    views.firstOrNull()?.showCollapseToggle = false
                    views.lastOrNull()?.showCollapseToggle = shouldShowToggle
                }
            } else {
                views.firstOrNull()?.showCollapseToggle = shouldShowToggle
            }
        }

        if (collapsible) {
            // Both ends get the same label, so whichever one currently shows the toggle reads
            // correctly.
            val label = if (collapsed) getSeeMoreLabel() else seeLessLabel
            getMessageViews()
                .apply { firstOrNull()?.collapseToggleLabel = label }
                .also {
                    if (messages.size > 1) {
                        it.lastOrNull()?.collapseToggleLabel = label
                    }
                }

            // Started before the visibility changes below so that they animate: a 150 ms fade-out
            // when collapsing and a 300 ms fade-in when expanding.
            TransitionManager.beginDelayedTransition(
                messagesContainer,
                Fade(if (collapsed) Fade.OUT else Fade.IN)
                    .apply { setDuration(if (collapsed) 150L else 300L) },
            )

            // Collapsed keeps only the first message, reduced to its title; blank descriptions and
            // links stay hidden even when expanded.
            getMessageViews().forEachIndexed { index, view ->
                if (index == 0) {
                    view.showDescription = !collapsed && !view.description.isNullOrBlank()
                    view.showLinkLabel = !collapsed && !view.link.isNullOrBlank()
                } else {
                    view.setVisible(!collapsed)
                    view.showDescription = !view.description.isNullOrBlank()
                    view.showLinkLabel = !view.link.isNullOrBlank()
                }
            }

            // Fires on every updateToggles pass while collapsible, including rebuilds and state
            // restores, not only on user taps.
            contextualBannerStatusListener?.onStatusChanged(if (collapsed) BannerState.COLLAPSED else BannerState.EXTENDED)
        } else {
            // Without collapsing, every message is shown; only the first view's description flag
            // is set in this branch.
            getMessageViews().forEachIndexed { index, view ->
                if (index == 0) {
                    view.showDescription = !view.description.isNullOrBlank()
                }
                view.setVisible(true)
                view.showLinkLabel = !view.link.isNullOrBlank()
            }
        }

        updateBackground()
    }

    /**
     * Applies the warning-colour choice both to the shared background and to each existing message
     * view, so views added later need another call.
     */
    fun updateBackground() {
        val bg = if (useWarningColors) orangeBackground else blueBackground
        rootLayout.background = bg
        getMessageViews().forEachIndexed { _, view ->
            view.warningColors = useWarningColors
        }
    }

    /**
     * Discards and recreates every message view from messages; the container stays hidden until
     * toggles and background have been applied.
     */
    fun rebuildMessages() {
        messagesContainer.visibility = View.GONE
        messagesContainer.removeAllViews()
        messages.forEachIndexed { index, message ->
            ContextualMessageView(context, null)
                .apply {
                    setContextualMessage(message)
                    // Only the first message can carry the close icon, and closing it hides the
                    // whole banner.
                    if (index == 0) {
                        showCloseIcon = dismissible
                        closeIconClickListener = View.OnClickListener {
                            onBannerClosed()
                        }
                    } else {
                        showCloseIcon = false
                    }
                    val resources = this@ContextualBanner.resources
                    val link = message.link?.resolve(resources)
                    // Messages without their own link label use the shared label from resources.
                    val linkLabel = message.linkLabel?.resolve(resources) ?: contextualLinkLabel

                    this.link = link
                    this.linkLabel = linkLabel

                    // Tapping the label opens the link with an ACTION_VIEW intent; when the link
                    // is blank, no listener is set.
                    if (!link.isNullOrBlank()) {
                        onLinkLabelClickListener = View.OnClickListener {
                            this@ContextualBanner.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                        }
                    }

                    // Matches updateToggles, which only ever puts the toggle on the first or last
                    // view; with one message, both conditions hold for index 0.
                    if (index == 0 || index == messages.size - 1) {
                        onCollapsedToggleClickListener = View.OnClickListener {
                            onBannerToggleToggleCollapse()
                        }
                    } else {
                        onCollapsedToggleClickListener = null
                    }
                }.also { messagesContainer.addView(it) }
        }

        // Enlarge the touch areas of the close icon and the labels of every message
        rootLayout.attachTouchDelegate(
            touchBoundsList = getMessageViews()
                .flatMap {
                    it.run {
                        // The close icon uses horizontalSpacing for all four bounds, while the
                        // link label and collapse toggle only gain verticalSpacing above and
                        // below.
                        val horizontal = horizontalSpacing
                        val vertical = verticalSpacing
                        listOf(
                            TouchDelegateBuilder(closeIconView, horizontal, horizontal, horizontal, horizontal),
                            linkLabelView.createTouchBounds(top = vertical, bottom = vertical),
                            collapseToggleView.createTouchBounds(top = vertical, bottom = vertical),
                        )
                    }.toList()
                },
        )

        updateToggles()
        messagesContainer.visibility = View.VISIBLE
    }

    /**
     * Only collapsible and collapsed are stored; messages, dismissible and warning colours are not
     * part of the saved state.
     */
    override fun onSaveInstanceState(): Parcelable {
        super.onSaveInstanceState()
        return SavedState(super.onSaveInstanceState()).apply {
            collapsible = this@ContextualBanner.collapsible
            collapsed = this@ContextualBanner.collapsed
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the SavedState built by onSaveInstanceState; any other Parcelable fails this
        // cast.
        state as SavedState

        super.onRestoreInstanceState(state.superState)

        // Written to the fields rather than through the setters, so updateToggles runs once for
        // both values.
        mCollapsible = state.collapsible
        mCollapsed = state.collapsed

        updateToggles()

        invalidate()
        requestLayout()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only the banner's own switch to GONE, as dismissing does, resets it to collapsed;
        // visibility changes of ancestors do not. The views are not refreshed here and catch up on
        // the next updateToggles.
        if (changedView == this && visibility == View.GONE) {
            mCollapsed = true
        }
    }

    class SavedState : BaseSavedState {
        var collapsible: Boolean = false
        var collapsed: Boolean = false

        /**
         * Reads the two flags in the same order that writeToParcel writes them, each encoded as 1
         * for true and 0 for false.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            collapsible = parcel.readInt() == 1
            collapsed = parcel.readInt() == 1
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel?, flags: Int) {
            super.writeToParcel(out, flags)

            out?.writeInt(if (collapsible) 1 else 0)
            out?.writeInt(if (collapsed) 1 else 0)
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Exposed as a static field so the Android Parcelable machinery can find it by name.
             */
            @JvmField
            val CREATOR = SavedStateCreator()
        }
    }

    private fun onBannerClosed() {
        // The banner is hidden before the listener is notified, so the listener sees it already
        // gone.
        visibility = View.GONE
        contextualBannerStatusListener?.onStatusChanged(BannerState.DISMISSED)
    }

    private fun onBannerToggleToggleCollapse() {
        // Goes through the collapsed setter, so updateToggles refreshes labels, visibility and the
        // listener.
        collapsed = !collapsed
    }

    enum class BannerState {
        DISMISSED,
        EXTENDED,
        COLLAPSED,
    }

    interface StatusListener {
        fun onStatusChanged(state: BannerState)
    }
}
