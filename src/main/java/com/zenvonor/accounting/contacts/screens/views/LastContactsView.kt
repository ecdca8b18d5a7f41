package com.zenvonor.accounting.contacts.screens.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact

/**
 * A view showing the last (up to four) contacts, with clickable initials and names.
 * See R.layout.last_contact_view
 */
class LastContactsView : ConstraintLayout {

    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.last_contact_view, this)
    }

    lateinit var callback : Callback

    /**
     * @param index The position of the contact, from 0 to 3; higher positions are ignored.
     * @param id The unique ID of the contact
     * @param initials The initials of the contact.
     * @param name The name of the contact.
     */
    fun setContactAt(index : Int, id : String, initials : String, name : String) {
        // Only four slots exist; indexes 4 and above return without changing anything. A negative
        // index falls through to the fourth slot.
        if (index >= 4) return
        val view = when (index) {
            0 -> findViewById<NameInitialsView>(R.id.contact1)
            1 -> findViewById<NameInitialsView>(R.id.contact2)
            2 -> findViewById<NameInitialsView>(R.id.contact3)
            else -> findViewById<NameInitialsView>(R.id.contact4)
        }
        view.setNameAndInitials(initials, name, true)
        // The callback must be set before a click happens, or the lateinit access throws.
        view.setOnClickListener {
            callback.onContactClicked(id)
        }
    }

    /** Fills a slot with a contact, or hides the slot when there is no contact (null id). */
    fun setContact(index: Int, id: String?, initials: String?, name: String?) {
        if (id == null) {
            if (index in 0..3) findViewById<NameInitialsView>(SLOTS[index]).visibility = INVISIBLE
            return
        }
        if (index in 0..3) findViewById<NameInitialsView>(SLOTS[index]).visibility = VISIBLE
        setContactAt(index, id, initials.orEmpty(), name.orEmpty())
    }

    /** Shows the first four of the contacts, each with its initials and company or name. */
    fun updateContacts(contacts: List<RealmContact>) {
        for (index in 0..3) {
            val contact = contacts.getOrNull(index)
            setContact(index, contact?.id, contact?.initials, contact?.companyOrName())
        }
    }

    private companion object {
        val SLOTS = intArrayOf(R.id.contact1, R.id.contact2, R.id.contact3, R.id.contact4)
    }

    interface Callback {
        fun onContactClicked(id : String)
    }
}
