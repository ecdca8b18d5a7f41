package contacts

import com.zenvonor.accounting.contacts.entities.RealmContact
import contactdata.ContactRepositoryAccess
import com.zenvonor.accounting.database.realm.RealmRepository
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

/**
 * The stored contacts. A type is the name of a ContactType.Type ("Customer", "Supplier",
 * "Other"), which is the id of the contact's type; the lists leave out system and inactive
 * contacts.
 */
open class ContactsRepository(realm: Realm) : RealmRepository<RealmContact>(realm), ContactRepositoryAccess {

    override fun realmClass(): Class<RealmContact> = RealmContact::class.java

    /** Leaves out the app's own system contacts and the inactive ones. */
    fun applyContactFilters(query: RealmQuery<RealmContact>): RealmQuery<RealmContact> =
        query.equalTo("system", false).equalTo("isActive", true)

    fun getContactsByType(type: String): RealmResults<RealmContact> = getContactsByName(type)

    fun getContactsByName(type: String): RealmResults<RealmContact> =
        ofType(type, true).sort(RealmContact.FIELD_DISPLAY_NAME, Sort.ASCENDING).findAll()

    /** Largest balance first. */
    fun getContactsByBalance(type: String): RealmResults<RealmContact> =
        ofType(type, true).sort("balance", Sort.DESCENDING, RealmContact.FIELD_DISPLAY_NAME, Sort.ASCENDING).findAll()

    /** Contacts whose name, company, reference or e-mail holds the text, in any case, by name. */
    fun searchContactsByType(type: String, text: String, activeOnly: Boolean): RealmResults<RealmContact> =
        ofType(type, activeOnly)
            .beginGroup()
            .contains(RealmContact.FIELD_DISPLAY_NAME, text, Case.INSENSITIVE).or()
            .contains("company", text, Case.INSENSITIVE).or()
            .contains("reference", text, Case.INSENSITIVE).or()
            .contains("emailAddress", text, Case.INSENSITIVE)
            .endGroup()
            .sort(RealmContact.FIELD_DISPLAY_NAME, Sort.ASCENDING)
            .findAll()

    /**
     * The global search: contacts of any type whose name starts with the prefix and whose name,
     * company, reference or e-mail holds the query, by name; async as the other searches take it.
     */
    fun searchContacts(prefix: String, query: String, isOnline: Boolean): RealmResults<RealmContact> {
        val q = applyContactFilters(realm.where(RealmContact::class.java))
            .beginsWith(RealmContact.FIELD_DISPLAY_NAME, prefix, Case.INSENSITIVE)
            .beginGroup()
            .contains(RealmContact.FIELD_DISPLAY_NAME, query, Case.INSENSITIVE).or()
            .contains("company", query, Case.INSENSITIVE).or()
            .contains("reference", query, Case.INSENSITIVE).or()
            .contains("emailAddress", query, Case.INSENSITIVE)
            .endGroup()
            .sort(RealmContact.FIELD_DISPLAY_NAME, Sort.ASCENDING)
        return if (isOnline) q.findAllAsync() else q.findAll()
    }

    private fun ofType(type: String, activeOnly: Boolean): RealmQuery<RealmContact> {
        val query = realm.where(RealmContact::class.java).equalTo("contactType.id", type)
        return if (activeOnly) applyContactFilters(query) else query
    }

    /** A blank reference is never taken. */
    override fun findByIdOrReference(id: String?, reference: String): List<RealmContact> {
        if (reference.isBlank()) return emptyList()
        val query = realm.where(RealmContact::class.java).equalTo("reference", reference, Case.INSENSITIVE)
        if (!id.isNullOrEmpty()) query.notEqualTo("id", id)
        return query.findAll()
    }
}
