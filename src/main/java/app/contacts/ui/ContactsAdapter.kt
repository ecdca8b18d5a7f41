/*
 * Adapter for a filtered contact list built on AlphabetizedAdapter. Each row is a
 * ContactViewHolder whose contact view is bound from the item's name and balance, along with the
 * filter text, country code and card listener. When showTags is on, the item view is also tagged
 * with getItem for that position. Items come from the base adapter's items, so every non-null
 * entry must be a RealmContact.
 */
package app.contacts.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.AlphabetizedAdapter
import app.contacts.card.ContactsCardListener
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country.Code
import com.zenvonor.accounting.database.entities.Alphabetized
import lookup.LazyLookup

internal class ContactsAdapter(
    context: Context,
    private val filterText: String,
    private val countryCode: Code,
    private val currencyFormatter: ContactsCardListener
) : AlphabetizedAdapter<Alphabetized?>(null, true) {

    private val bottomMargin = context.resources.getDimensionPixelSize(R.dimen.vertical_divider_small)
    private val contactLookup = LazyLookup<Alphabetized> { getItem(it) }
    /**
     * Read at bind time, so changing it only affects rows bound afterwards.
     */
    var showTags = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // trace timestamp; the value is not used
        System.nanoTime()

        return ContactViewHolder(
            View.inflate(parent.context, R.layout.contact_view, null)
        ).also {
            it.itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { params ->
                params.bottomMargin = bottomMargin
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // trace timestamp; the value is not used
        System.nanoTime()

        // A null items list or null entry skips binding but still reaches the tag step below; the
        // cast to ContactViewHolder holds because onCreateViewHolder creates only that type.
        items?.get(position)?.also {

            (it as RealmContact).also {

                (holder as ContactViewHolder)
                    .contactItemView
                    ?.bindRealmContact(
                        it.name,
                        it.balance,
                        filterText,
                        countryCode,
                        false,
                        it,
                        currencyFormatter
                    )
            }
        }

        holder.itemView.tag = if (showTags) contactLookup[position] else null
    }
}
