package app.contacts.ui2

import com.zenvonor.accounting.contacts.entities.RealmContact
import io.realm.RealmResults

/**
 * Search results container with the customers and suppliers that match a search query.
 */
data class ContactsSearchResults(
    val customers: RealmResults<RealmContact>,
    val suppliers: RealmResults<RealmContact>
)
