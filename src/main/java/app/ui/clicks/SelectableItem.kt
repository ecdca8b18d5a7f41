package app.ui.clicks

import android.content.Context
import android.os.Parcelable
import android.view.View

/**
 * An item that can be shown as a view.
 */
interface SelectableItem : Parcelable {
    /**
     * The key identifying this item
     */
    val key: String

    /**
     * Create the view for this item
     */
    fun createView(parent: Context): View
}
