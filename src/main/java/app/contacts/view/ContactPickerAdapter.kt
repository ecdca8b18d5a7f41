/*
 * Shows a checkable list of contacts for picking. Each ImportContact is bound to an
 * ImportContactView row that shows the name and phone number, and the row is checked when its
 * contact is in selectedContacts. Rows are created with this adapter as their check listener, so a
 * check change on a row comes back through onContactChecked. The contact at that position is then
 * passed to the ContactsCardListener. The list and the selection are both set from outside, and
 * neither setter refreshes the rows by itself.
 */
package app.contacts.view

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contacts.card.ContactsCardListener
import app.contacts.ui.ContactViewHolder
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.getInitials
import contacts.ContactOption
import lookup.LazyLookup

/**
 * Adapter for a list of contacts.
 */
class ContactPickerAdapter(
    context: Context,
    private var items: List<ImportContact>?,
    private val listener: ContactsCardListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ImportContactView.ContactCheckListener {
    private val itemBottomMargin: Int
    var selectedContacts: List<Contact>? = null

    // Supplies the tag set on each bound row
    private val keyProvider = LazyLookup { position: Int -> getItem(position) }

    init {
        // Resolved once in pixels and reused as the bottom margin of every row created in
        // onCreateViewHolder.
        itemBottomMargin =
            context.resources.getDimensionPixelSize(R.dimen.vertical_divider_small)
        // Stable ids here are just positions (see getItemId), so an id follows the slot, not the
        // contact.
        setHasStableIds(true)
    }

    /**
     * Every check change is reported to the listener as a selection.
     */
    override fun onContactChecked(position: Int, isChecked: Boolean) {
        val item = getItem(position)
        if (item != null) {
            listener?.onContactSelected(item.contact,
                ContactOption.CONTACT_SELECTED)
        }
    }

    fun setItems(items: List<ImportContact>?) {
        this.items = items
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            val contact = item.contact
            Log.d("d", "[bind] $item v=${holder.itemView}")
            val itemView = holder.itemView as ImportContactView
            itemView.id = position
            val name = contact.name
            val avatarDrawable = contact.photoUri
            val initials = if (name == null) "" else name.getInitials()
            itemView.contactPhoneView.text = contact.phoneNumber
            itemView.contactPhoneView.setTextColor(itemView.textColor)
            // Rows without a phone number collapse the number line instead of showing an empty
            // one.
            if (contact.phoneNumber.isEmpty()) {
                itemView.contactPhoneView.visibility = View.GONE
            } else {
                itemView.contactPhoneView.visibility = View.VISIBLE
            }
            itemView.contactNameView.text = name
            // A null selectedContacts leaves every row unchecked; membership uses the Contact's
            // equals.
            itemView.setChecked((if ((selectedContacts?.contains(contact) ?: false)) true else false))

            holder.itemView.tag = keyProvider[position]
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = ImportContactView(parent.context, null)
        val params =
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        params.bottomMargin = itemBottomMargin
        view.layoutParams = params
        view.setCheckChangedListener(this)
        Log.w("d", "[create] v=$view")
        return ContactViewHolder(view)
    }

    private fun getItem(position: Int): ImportContact? {
        // Positions at or beyond itemCount give null, which makes onContactChecked and
        // onBindViewHolder skip the row.
        return if (position < itemCount) items!![position] else null
    }

}
