/*
 * Opens a search screen when a selection is reported, choosing contacts search or global search by
 * which constructor built the listener.
 */
package app.contacts.list

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.main.BaseListFragment
import app.main.SelectionState
import com.zenvonor.accounting.contacts.screens.contactssearch.ContactsSearchActivity
import com.zenvonor.accounting.globalsearch.GlobalSearchActivity

// kind 0 opens the contacts search, kind 1 the global search
class SearchLaunchListener private constructor(private val kind: Int, private val owner: Any) :
    SelectionState.SelectionListener {
    constructor(owner: ContactsFragment) : this(0, owner)
    constructor(owner: BaseListFragment) : this(1, owner)
    /**
     * The selected id is ignored; each selection starts a new search activity.
     */
    override fun onSelected(id: Int) {
        if(kind == 0) {
            // The cast always matches, because kind 0 is set only by the constructor that takes a
            // ContactsFragment.
            val contactsFragment: ContactsFragment = owner as ContactsFragment
            val activity = contactsFragment.activity as AppCompatActivity
            val intent: Intent = Intent(activity, ContactsSearchActivity::class.java)
            activity.startActivity(intent)
            return
        } else {
            val baseListFragment: BaseListFragment = owner as BaseListFragment
            // A fragment not attached to an activity launches nothing.
            if (baseListFragment.activity != null) {
                val activity = baseListFragment.activity as AppCompatActivity
                activity.startActivity(Intent(activity, GlobalSearchActivity::class.java))
            }
            return
        }
    }
}
