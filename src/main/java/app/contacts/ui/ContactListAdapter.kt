/*
 * Base RecyclerView adapter over a fixed list of RealmContact rows: it reports the list size,
 * inflates rows as full-width ContactViewHolders with a medium bottom margin, and exposes a
 * position-indexed tag lookup; subclasses supply the binding.
 */
package app.contacts.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.Alphabetized
import lookup.LazyLookup

abstract class ContactListAdapter(
    protected val contacts: List<RealmContact>,
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    private val bottomMargin = context.resources
        .getDimensionPixelSize(R.dimen.vertical_divider_medium)

    /**
     * Maps a position straight to that entry of contacts, so an index outside the list throws as
     * List.get does.
     */
    private val lazyContactLookup = LazyLookup<Alphabetized?> { contacts[it] }

    /** The row tags, read by position. */
    protected val tagProvider: LazyLookup<Alphabetized?> get() = lazyContactLookup

    override fun getItemCount(): Int = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ContactViewHolder(
            View.inflate(parent.context, R.layout.contact_view, null)
        ).also {
            // Inflating with a null parent leaves the view without layout params, so they are set
            // here.
            it.itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { params ->
                params.bottomMargin = bottomMargin
            }
        }
    }
}
