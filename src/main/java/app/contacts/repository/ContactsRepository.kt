package app.contacts.repository

import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.database.realm.RealmSearchable
import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

/** The same repository under the name the search screens give it. */
typealias RealmContactsRepository = ContactsRepository

/**
 * Queries on the stored contacts: by type (the contact type's id, e.g. "Customer"), by name or
 * balance, and text searches. Lists show the active contacts only.
 */
open class ContactsRepository : RealmRepository<RealmContact>, RealmSearchable<RealmContact> {

    constructor(realm: Realm) : super(realm)

    constructor(config: RealmConfiguration) : super(config)

    override fun realmClass(): Class<RealmContact> = RealmContact::class.java

    fun applyContactFilters(query: RealmQuery<RealmContact>): RealmQuery<RealmContact> =
        query.equalTo(ACTIVE, true)

    private fun ofType(typeId: String): RealmQuery<RealmContact> =
        applyContactFilters(realm.where(RealmContact::class.java)).equalTo(TYPE_ID, typeId)

    fun getContactsByType(typeId: String): RealmResults<RealmContact> =
        ofType(typeId).sort(RealmContact.FIELD_DISPLAY_NAME, Sort.ASCENDING).findAllAsync()

    fun getContactsByName(typeId: String): RealmResults<RealmContact> =
        ofType(typeId).sort(RealmContact.FIELD_DISPLAY_NAME, Sort.ASCENDING).findAllAsync()

    /** Largest balance first; contacts of equal balance in name order. */
    fun getContactsByBalance(typeId: String): RealmResults<RealmContact> =
        ofType(typeId).sort(BALANCE, Sort.DESCENDING, RealmContact.FIELD_DISPLAY_NAME, Sort.ASCENDING).findAllAsync()

    /** The text matches anywhere in the name, company, reference or e-mail address. */
    private fun RealmQuery<RealmContact>.matching(text: String): RealmQuery<RealmContact> {
        val pattern = "*$text*"
        return beginGroup()
            .like(RealmContact.FIELD_DISPLAY_NAME, pattern, Case.INSENSITIVE)
            .or().like(COMPANY, pattern, Case.INSENSITIVE)
            .or().like(REFERENCE, pattern, Case.INSENSITIVE)
            .or().like(EMAIL, pattern, Case.INSENSITIVE)
            .endGroup()
            .sort(RealmContact.FIELD_DISPLAY_NAME, Sort.ASCENDING)
    }

    fun searchContactsByType(typeId: String, text: String, async: Boolean): RealmResults<RealmContact> =
        ofType(typeId).matching(text).let { if (async) it.findAllAsync() else it.findAll() }

    /** Contacts of any type whose name starts with [prefix] and that match [query]. */
    fun searchContacts(prefix: String, query: String, isOnline: Boolean): RealmResults<RealmContact> =
        applyContactFilters(realm.where(RealmContact::class.java))
            .beginsWith(RealmContact.FIELD_DISPLAY_NAME, prefix, Case.INSENSITIVE)
            .matching(query)
            .let { if (isOnline) it.findAllAsync() else it.findAll() }

    override fun search(query: String, async: Boolean): RealmResults<RealmContact> =
        applyContactFilters(realm.where(RealmContact::class.java)).matching(query)
            .let { if (async) it.findAllAsync() else it.findAll() }

    companion object {
        private const val ACTIVE = "isActive"
        private const val TYPE_ID = "contactType.id"
        private const val BALANCE = "balance"
        private const val COMPANY = "company"
        private const val REFERENCE = "reference"
        private const val EMAIL = "emailAddress"
    }
}
