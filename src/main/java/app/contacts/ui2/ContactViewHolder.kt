/*
 * Holds the two optional child views a contacts list row may contain, found once by id; each is
 * null when the inflated layout lacks that view.
 */
package app.contacts.ui2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.screens.views.ContactItemView

class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) 
{
    /** Contact summary item */
    val contactItemView: ContactItemView? = view.findViewById(R.id.contact_item_view)

    /** Section header text view (Customers, Suppliers) */
    val sectionHeader: AppCompatTextView? = view.findViewById(R.id.sectionHeader)
}
