package contacts

import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.database.realm.RealmDao

/** The stored contacts, read as the app's contact objects. */
interface ContactDao : RealmDao {
    /** The contact with the id, or null when none is stored. */
    fun findById(id: String): Contact?

    /** The contacts of the type, by name; inactive ones only when asked for. */
    fun findByType(type: ContactType, includeInactive: Boolean): List<Contact>
}
