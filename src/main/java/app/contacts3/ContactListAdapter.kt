/*
 * Binds each row of the inherited contact list: the row widget gets the contact's name, the
 * contact itself and the shared card listener. Every row also gets fresh full-width layout params,
 * with a bottom margin read once from a dimension resource to space the rows apart.
 */
package app.contacts3

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contacts.card.ContactsCardListener
import app.contacts.ui.ContactViewHolder
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact

class ContactListAdapter(list: List<RealmContact>, context: Context, private val contactActions: ContactsCardListener) :
    app.contacts.ui.ContactListAdapter(list, context) {

    private val dividerHeight: Int = context.resources.getDimensionPixelSize(R.dimen.vertical_divider_medium)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contact = contacts[position]
        val viewHolder = holder as ContactViewHolder
        val contactWidget = viewHolder.contactItemView!!
        contactWidget.id = position
        contactWidget.bindRealmContact(contact.name, null, null, null, true, contact, contactActions)

        val lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.bottomMargin = dividerHeight
        holder.itemView.layoutParams = lp
        // The tag is set per position from the inherited tagProvider, after the layout params.
        holder.itemView.tag = tagProvider.tagAt(position)
    }

}
