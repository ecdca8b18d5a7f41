package app.contacts.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.screens.views.ContactItemView
import com.zenvonor.accounting.country.entities.Country
import app.contacts.card.ContactsCardListener
import io.realm.RealmResults

/**
 * Adapter used to populate contacts full list by delegating [RealmContact] items to [ContactItemView] items.
 */
class ContactsAdapter(
    private val customers: RealmResults<RealmContact>,
    private val suppliers: RealmResults<RealmContact>,
    private val countryCode: Country.Code,
    private val currencyCode: String,
    private val context: Context,
    private val listener: ContactsCardListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * View types are fixed by position, not by data, so the header count is always two even when a
     * section is empty.
     */
    companion object 
    {
        /** Contact item view type */
        const val VIEW_TYPE_ITEM = 1

        /** Section header view type */
        const val VIEW_TYPE_SECTION_HEADER = 0
    }

    /** Bottom margin added to each contact item to separate it from the next one */
    private val itemMarginBottom: Int = context.resources.getDimensionPixelSize(R.dimen.vertical_divider_small)


    /**
     * Return the total item count shown by the list: the contacts count plus one header for each section
     *
     * @return the total item count shown by the list
     */
    override fun getItemCount(): Int = customers.size + suppliers.size + 2

    /**
     * Delegate the view type to show based on the item position:
     *  -   [VIEW_TYPE_SECTION_HEADER] for item position 0 (Customers header), as well as to the position right after the last customer item
     *  -   [VIEW_TYPE_ITEM] for any other regular contacts list item
     *
     * @param position Contact item position
     * @return the delegated view type based
     */
    override fun getItemViewType(position: Int): Int = when (position) 
    {
        // Customers occupy positions 1..customers.size, so the suppliers header sits at
        // customers.size + 1. With 3 customers: header 0, customers 1-3, suppliers header 4.
        0, customers.size + 1 -> VIEW_TYPE_SECTION_HEADER
        else -> VIEW_TYPE_ITEM
    }

    /**
     * Create a new [RecyclerView.ViewHolder] to represent the item view hierarchy:
     *  -   [VIEW_TYPE_SECTION_HEADER]: A new [ContactViewHolder] with the section header layout
     *  -   [VIEW_TYPE_ITEM]: A new [ContactViewHolder] with a [ContactItemView] view to represent a [RealmContact] detail list item contents
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder 
    {
        // Headers are inflated against the parent with attachToRoot false so the layout's own
        // params apply; RecyclerView attaches the view itself.
        return if (viewType == VIEW_TYPE_SECTION_HEADER)
        {
            val view = LayoutInflater.from(context).inflate(R.layout.contacts_section_header, parent, false)
            ContactViewHolder(view)
        } 
        else
        {
            // Create a new ContactItemView.
            val view = View.inflate(parent.context, R.layout.contact_view, null)

            // Add vertical margin between each item
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                // Item views are inflated with no parent, so layout params are set here by hand;
                // without them the bottom margin would have nowhere to live.
                it.bottomMargin = itemMarginBottom
            }

            // Wrap the item view in a ContactViewHolder
            ContactViewHolder(view)
        }
    }

    /**
     * Data binding:
     * -   Section header: Show the section name with its contacts count.
     * -   Item view: Supply the contact data to be represented by the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) 
    {
        // Every holder comes from onCreateViewHolder, which only builds ContactViewHolder, so this
        // cast holds for this adapter.
        val viewHolder = holder as ContactViewHolder

        when (getItemViewType(position)) 
        {
            VIEW_TYPE_SECTION_HEADER -> 
            {
                // The count is appended after the localized section name, e.g. "Customers (3)".
                if (position == 0) viewHolder.sectionHeader?.text = context.resources.getString(R.string.contact_type_customers) + " (${customers.size})"
                else viewHolder.sectionHeader?.text = context.resources.getString(R.string.contact_type_suppliers) + " (${suppliers.size})"
            }

            VIEW_TYPE_ITEM -> 
            {
                // Get the Contact for the current position.
                val contacts = if (position == 0 || position == customers.size + 1) null
                else 
                {
                    // Offsets remove the headers: customers skip one header (position 1 gives
                    // index 0), suppliers skip both headers plus all customers. With 3 customers,
                    // position 5 gives supplier index 0.
                    if (position < customers.size + 1) customers[position - 1]
                    else suppliers[position - customers.size - 2]
                }

                // Populate ContactView with the contact data
                if (contacts != null) 
                {
                    // Rows whose contact is null are left unbound; header positions never reach
                    // this branch because getItemViewType routes them away.
                    viewHolder.contactItemView?.bindRealmContact(
                        contacts.name,
                        contacts.balance,
                        currencyCode,
                        countryCode,
                        false,
                        contacts,
                        listener
                    )
                }
            }
        }
    }
}
