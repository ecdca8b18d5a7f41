/*
 * A header card that shows a title and an optional link. Its click goes to a ClickListener built
 * on this view. The OverviewHost setup and restoreState methods, and reset, are empty, so
 * subclasses must override them to do anything.
 */
package cardview

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.documents.summary.OverviewFragment
import app.overview.cards2.OverviewHost
import app.ui.listeners.ClickListener
import com.zenvonor.accounting.R
import com.zenvonor.accounting.overview.OverviewViewModel

open class CardTitleView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?,
    defStyleAttr: Int,
    titleRes: Int,
    showLink: Boolean = true,
    private val linkTextRes: Int = R.string.view
) : HeaderCardView(context, set, R.layout.card_title_view_header, defStyleAttr), OverviewHost {
    /**
     * A null result from findViewById makes this non-null property throw at construction, so the
     * header layout must contain both IDs.
     */
    val titleView: TextView = findViewById(R.id.titleView)
    private val linkView: TextView = findViewById(R.id.linkView)

    /**
     * Reads the title text currently shown, so a subclass that overrides it can return something
     * else.
     */
    open fun getTitle(): String = titleView.text.toString()

    fun setTitle(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    /**
     * Runs after the view properties above because initializers run in source order; moving this
     * block above them would touch unset views.
     */
    init {
        setTitle(titleRes)
        // GONE removes the link from the layout entirely, so it takes no space.
        linkView.visibility = if (showLink) View.VISIBLE else View.GONE

        // The link text and click listener are set only when the link is shown.
        if (showLink) {
            linkView.setText(linkTextRes)
            linkView.setOnClickListener(ClickListener(this))
        }
    }

    /**
     * Open and empty, so subclasses decide what resetting means.
     */
    open fun reset() {
    }

    override fun restoreState(savedInstanceState: Bundle?) {
    }

    override fun setup(
        fragmentManager: FragmentActivity,
        viewLifecycleOwner: LifecycleOwner,
        viewModel: OverviewViewModel,
        callbacks: OverviewFragment.OverviewCallbacks,
        savedInstanceState: Bundle?
    ) {
    }

    companion object {
        /** The kind of a card title's link click (ClickListener names it beside the view). */
        const val INITIAL_VALUE = 0
    }
}
